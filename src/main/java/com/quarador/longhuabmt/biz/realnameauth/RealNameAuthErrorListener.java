/*
 * Forwards a failed real-name submission request to the caller's ResultListener as text, passing
 * the error description unchanged, without the "ResponseError;" prefix the status-query error
 * listener adds.
 */
package com.quarador.longhuabmt.biz.realnameauth;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;
import com.quarador.longhuabmt.biz.ResultListener;

class RealNameAuthErrorListener
    implements ErrorListener
{
    final RealNameAuthManager manager;
    final ResultListener callback;

    RealNameAuthErrorListener(RealNameAuthManager manager, ResultListener callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        callback.onResultText(volleyError.getErrorDescription());
    }
}
