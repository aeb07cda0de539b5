/*
 * Receives a DisturbBiz result: the parsed bean, or error text.
 */
package com.quarador.longhuabmt.biz.disturb;

public interface DisturbCallback {
    void onResult(Object object);

    void onError(String errorText);
}
