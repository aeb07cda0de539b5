package com.quarador.longhuabmt.biz.app;

import com.base.http.ResponseErrorListener;
import com.base.http.VolleyError;
import com.quarador.longhuabmt.biz.ResultListener;

class VersionErrorListener implements ResponseErrorListener {
    final AppUpdateBiz biz;
    final ResultListener callback;

    VersionErrorListener(AppUpdateBiz biz, ResultListener callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResultText("error;" + error.getErrorDescription());
    }
}
