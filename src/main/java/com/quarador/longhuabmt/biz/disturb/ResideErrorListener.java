package com.quarador.longhuabmt.biz.disturb;

import com.base.http.ResponseErrorListener;
import com.base.http.VolleyError;

class ResideErrorListener implements ResponseErrorListener {
    final DisturbBiz biz;
    final DisturbCallback callback;

    ResideErrorListener(DisturbBiz biz, DisturbCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError("error:" + error.toString());
    }
}
