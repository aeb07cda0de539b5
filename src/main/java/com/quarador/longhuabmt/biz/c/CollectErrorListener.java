/*
 * Passes a network failure of the collect request to the result listener as its bare description,
 * without the prefixes that the response listener adds.
 */
package com.quarador.longhuabmt.biz.c;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;
import com.quarador.longhuabmt.biz.ResultListener;

class CollectErrorListener implements ErrorListener {
    final AgreementRepository service;
    final ResultListener listener;

    CollectErrorListener(AgreementRepository service, ResultListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onResultText(error.getErrorDescription());
    }
}
