package com.base.http;

/** Runs on the delivery thread: gives the result to the request unless it was cancelled meanwhile. */
class ResponseDeliveryRunnable implements Runnable {
	final HandlerResponseDelivery delivery;
	final Request request;
	final Response response;
	final Runnable runnable;

	ResponseDeliveryRunnable(HandlerResponseDelivery delivery, Request<?> request, Response<?> response, Runnable runnable) {
		this.delivery = delivery;
		this.request = request;
		this.response = response;
		this.runnable = runnable;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		if (request.isCanceled()) {
			request.finish("canceled-at-delivery");
			return;
		}
		if (response.isSuccess()) request.deliverResponse(response.result);
		else request.deliverError(response.error);
		if (response.intermediate) request.addMarker("intermediate-response");
		else request.finish("done");
		if (runnable != null) runnable.run();
	}
}
