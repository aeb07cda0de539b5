/*
 * Maps the order-list reply straight onto OrderBean with Gson. On success it reports the whole
 * bean, and otherwise it reports the bean's error message as text.
 */
package com.quarador.longhuabmt.biz.order;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.order.OrderBean;
import com.quarador.longhuabmt.biz.ResultListener;

class OrderResponseListener implements ResponseListener<String>{

    final ResultListener callback;

    OrderResponseListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(String result) {
        Gson gson = new Gson();
        OrderBean bean = gson.fromJson(result,OrderBean.class);
        // A null bean, which Gson gives for an empty body, is reported as a fixed server-error
        // message with no prefix.
        if (bean == null) callback.onResultText("服务器错误");
        else {
            if (bean.getSuccess()) callback.onResult(bean);
            else {
                callback.onResultText(bean.getErrMsg());
            }
        }
    }
}
