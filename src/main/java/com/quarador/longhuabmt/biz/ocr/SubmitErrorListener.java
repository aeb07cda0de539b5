/*
 * Passes the transport failure description of a license query straight to the callback text, with
 * none of the prefixes the response listener adds.
 */
package com.quarador.longhuabmt.biz.ocr;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;
import com.quarador.longhuabmt.biz.ResultListener;

class SubmitErrorListener implements ErrorListener{

    final ResultListener callback;

    SubmitErrorListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        callback.onResultText(volleyError.getErrorDescription());
    }
}
