package com.base.http;

/** Hands a request's result or error to its listeners. */
public interface ResponseDelivery {
	void postResponse(Request<?> request, Response<?> response);

	void postResponse(Request<?> request, Response<?> response, Runnable runnable);

	void postError(Request<?> request, VolleyError error);
}
