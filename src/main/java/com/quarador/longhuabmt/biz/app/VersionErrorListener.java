/*
 * Reports a failed version check to the ResultListener as text: "error;" followed by the error
 * description, the same semicolon-prefixed form the success listener uses.
 */
package com.quarador.longhuabmt.biz.app;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;
import com.quarador.longhuabmt.biz.ResultListener;

class VersionErrorListener implements ErrorListener {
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
