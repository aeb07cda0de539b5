/*
 * Parses a house-info response into an AvoidDisturbItemBean and hands it to onResult when the bean
 * reports success.
 */
package com.quarador.longhuabmt.biz.disturb;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.disturb.AvoidDisturbItemBean;

class HouseInfoSuccessListener implements ResponseListener<String> {
    final DisturbBiz biz;
    final DisturbCallback callback;

    HouseInfoSuccessListener(DisturbBiz biz, DisturbCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        AvoidDisturbItemBean disturbItemBean = gson.fromJson(response, AvoidDisturbItemBean.class);
        if (disturbItemBean == null) {
            callback.onError("服务器错误");
        } else if (disturbItemBean.isSuccess()) {
            callback.onResult(disturbItemBean);
        } else {
            // The server's errMsg is passed without a prefix, whereas the reside and declare
            // listeners prepend "fail:"; a null bean gives the fixed server-error text.
            callback.onError(disturbItemBean.getErrMsg());
        }
    }
}
