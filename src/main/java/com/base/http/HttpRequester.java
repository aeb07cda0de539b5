package com.base.http;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The request queue: runs each added request on one of its worker threads through the network,
 * and delivers the result through the delivery (the main looper).
 */
public class HttpRequester {
	private static final int THREADS = 4;

	private final Network network;
	private final ResponseDelivery delivery;
	private final Set<Request<?>> current = new HashSet<Request<?>>();
	private ExecutorService workers;

	public HttpRequester(Network network, ResponseDelivery delivery) {
		this.network = network;
		this.delivery = delivery;
	}

	public synchronized void start() {
		if (workers == null) workers = Executors.newFixedThreadPool(THREADS);
	}

	public synchronized void stop() {
		if (workers != null) workers.shutdownNow();
		workers = null;
	}

	public <T> Request<T> add(final Request<T> request) {
		request.setRequester(this);
		synchronized (current) {
			current.add(request);
		}
		request.addMarker("add-to-queue");
		synchronized (this) {
			workers.execute(new Runnable() {
				@Override
				public void run() {
					perform(request);
				}
			});
		}
		return request;
	}

	private void perform(Request<?> request) {
		if (request.isCanceled()) {
			request.finish("network-discard-cancelled");
			return;
		}
		try {
			NetworkResponse networkResponse = network.performRequest(request);
			request.addMarker("network-http-complete");
			Response<?> response = request.parseNetworkResponse(networkResponse);
			request.addMarker("network-parse-complete");
			delivery.postResponse(request, response);
		} catch (VolleyError error) {
			delivery.postError(request, error);
		}
	}

	/** Cancels every request that carries this tag; their results no longer reach their listeners. */
	public void cancelAll(Object tag) {
		synchronized (current) {
			for (Request<?> request : current) {
				if (tag != null && tag.equals(request.getTag())) request.cancel();
			}
		}
	}

	void finish(Request<?> request) {
		synchronized (current) {
			current.remove(request);
		}
	}
}
