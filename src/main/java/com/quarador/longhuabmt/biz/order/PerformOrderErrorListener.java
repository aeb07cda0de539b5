/*
 * Forwards the description of a failed order-action request to the callback text unchanged,
 * without the "False;" or "JSONException;" prefix that the response listener adds.
 */
package com.quarador.longhuabmt.biz.order;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;
import com.quarador.longhuabmt.biz.ResultListener;

class PerformOrderErrorListener implements ErrorListener{

    final ResultListener callback;

    PerformOrderErrorListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        callback.onResultText(volleyError.getErrorDescription());
    }
}
