package com.base.http.toolbox;

import com.base.http.NetworkResponse;
import com.base.http.Request;

import java.io.IOException;

/** Sends one request over HTTP and returns the answer as it came. */
public interface HttpStack {
	NetworkResponse performRequest(Request<?> request) throws IOException;
}
