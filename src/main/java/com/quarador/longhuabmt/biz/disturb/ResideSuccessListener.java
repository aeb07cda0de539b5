/*
 * Parses a reside-query response into a ResideBean. A null result gives the fixed server-error
 * text, a successful bean goes to onResult, and any other bean's errMsg goes to onError prefixed
 * with "fail:".
 */
package com.quarador.longhuabmt.biz.disturb;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.disturb.ResideBean;

class ResideSuccessListener implements ResponseListener<String> {
    final DisturbBiz biz;
    final DisturbCallback callback;

    ResideSuccessListener(DisturbBiz biz, DisturbCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        // Malformed JSON is not caught here, so the exception from fromJson leaves onResponse.
        ResideBean resideBean = gson.fromJson(response, ResideBean.class);
        if (resideBean == null) {
            callback.onError("服务器错误");
        } else if (resideBean.isSuccess()) {
            callback.onResult(resideBean);
        } else {
            callback.onError("fail:" + resideBean.getErrMsg());
        }
    }
}
