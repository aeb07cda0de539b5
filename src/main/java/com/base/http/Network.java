/*
 * Defines one operation: run a Request and return its NetworkResponse, or throw VolleyError.
 */
package com.base.http;

public interface Network {

	public NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
