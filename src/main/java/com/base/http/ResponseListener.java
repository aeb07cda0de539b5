package com.base.http;

/** Receives a request's parsed answer on the main thread. */
public interface ResponseListener<T> {
	void onResponse(T response);
}
