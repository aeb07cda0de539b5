/*
 * Receives the outcome of a community request: either data with a kind code, or error text.
 */
package com.quarador.longhuabmt.biz.a;

public interface CommunityCallback {
    void onSuccess(Object data, int what);

    void onError(String error);
}
