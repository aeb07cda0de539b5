/*
 * Forwards a failed house-info query to DisturbCallback.onError with the error's bare toString
 * text, without the "error:" prefix that the other disturb error listeners add.
 */
package com.quarador.longhuabmt.biz.disturb;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class HouseInfoErrorListener implements ErrorListener {
    final DisturbBiz biz;
    final DisturbCallback callback;

    HouseInfoErrorListener(DisturbBiz biz, DisturbCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error.toString());
    }
}
