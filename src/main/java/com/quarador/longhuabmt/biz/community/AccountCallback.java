/*
 * Receives account request outcomes: a result paired with its request type number, or an error
 * message.
 */
package com.quarador.longhuabmt.biz.community;

public interface AccountCallback {
	public abstract void onResult(Object result, int type);

	public abstract void onError(String error);
}
