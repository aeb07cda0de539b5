/*
 * Passes a network failure of the allowance application to the result listener as its bare
 * description. Unlike the response listener's texts, this one has no prefix.
 */
package com.quarador.longhuabmt.biz.b;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;
import com.quarador.longhuabmt.biz.ResultListener;

class AllowanceApplyErrorListener implements ErrorListener {
    final ElderlyService service;
    final ResultListener listener;

    AllowanceApplyErrorListener(ElderlyService service, ResultListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onResultText(error.getErrorDescription());
    }
}
