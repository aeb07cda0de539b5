package com.base.http;

/** Receives the error that ended a request, on the main thread. */
public interface ErrorListener {
	void onErrorResponse(VolleyError error);
}
