/*
 * Passes a failed login request's error description to the AccountCallback's onError, the same
 * method that also receives server-reported failures.
 */
package com.quarador.longhuabmt.biz.community;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class LoginErrorListener implements ErrorListener {
	final AccountApi api;
	final AccountCallback callback;

	LoginErrorListener(AccountApi api, AccountCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onError(error.getErrorDescription());
	}
}
