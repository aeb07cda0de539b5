/*
 * Delivers request results and errors by wrapping each in a ResponseDeliveryRunnable and posting
 * it through a Handler-backed executor, so delivery runs on the Handler's thread. A success post
 * marks the request delivered first; an error post does not.
 */
package com.base.http;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerResponseDelivery implements ResponseDelivery {
	private final Executor executor;

	public HandlerResponseDelivery(Handler handler) {
		executor = new HandlerExecutor(this,handler);
	}

	@Override
	public void postError(Request<?> request, VolleyError error) {
		request.addMarker("post-error");
		// The error is wrapped as a Response so that one runnable type handles both outcomes.
		Response<?> response = Response.error(error);
		executor.execute(new ResponseDeliveryRunnable(this,request, response, null));
	}

	@Override
	public void postResponse(Request<?> request, Response<?> response) {
		postResponse(request, response, null);
	}

	@Override
	public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
		request.markDelivered();
		request.addMarker("post-response");
		executor.execute(new ResponseDeliveryRunnable(this,request, response, runnable));
	}
	
}
