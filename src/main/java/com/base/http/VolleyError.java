package com.base.http;

/**
 * Why a request failed: one of the types below, with the description the user is shown
 * (the error_desc_* strings).
 */
public class VolleyError extends Exception {
	public static final int TYPE_NETWORK = 0;
	public static final int TYPE_NO_CONNECTION = 1;
	public static final int TYPE_SERVER = 2;
	public static final int TYPE_TIMEOUT = 3;

	private final int errorTypeCode;
	private final String errorDescription;
	public final NetworkResponse networkResponse;

	public VolleyError(int errorTypeCode, String errorDescription, NetworkResponse networkResponse, Throwable cause) {
		super(errorDescription, cause);
		this.errorTypeCode = errorTypeCode;
		this.errorDescription = errorDescription;
		this.networkResponse = networkResponse;
	}

	public int getErrorTypeCode() {
		return errorTypeCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
}
