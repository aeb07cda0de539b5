/*
 * Reports a failed help request to the callback as text with an "error;" prefix, so a description
 * such as "timeout" arrives as "error;timeout".
 */
package com.quarador.longhuabmt.biz.help;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;
import com.quarador.longhuabmt.biz.ResultListener;

class HelpErrorListener implements ErrorListener{

    final ResultListener callback;

    HelpErrorListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        callback.onResultText("error;"+volleyError.getErrorDescription());
    }
}
