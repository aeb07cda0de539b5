/*
 * Receives forum request outcomes: a result paired with its request type number, or an error
 * message.
 */
package com.quarador.longhuabmt.biz.community;

public interface ForumCallback {
	public abstract void onResult(Object bean, int type);

	public abstract void onError(String error);
}
