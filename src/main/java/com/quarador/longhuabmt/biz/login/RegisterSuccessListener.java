/*
 * Parses the registration response into an IdBean and calls RegisterCallback.onSuccess when the
 * bean reports success, and onError with text otherwise.
 */
package com.quarador.longhuabmt.biz.login;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.account.IdBean;
import com.quarador.longhuabmt.biz.register.RegisterCallback;

class RegisterSuccessListener implements ResponseListener<String> {
    final LoginBiz biz;
    final RegisterCallback callback;

    RegisterSuccessListener(LoginBiz biz, RegisterCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        IdBean idBean;
        // A JsonSyntaxException and a null bean both give the fixed server-error text, while a
        // bean that reports failure passes its own errMsg instead.
        try {
            idBean = gson.fromJson(response, IdBean.class);
        } catch (JsonSyntaxException e) {
            callback.onError("服务器错误");
            return;
        }
        if (idBean == null) {
            callback.onError("服务器错误");
        } else if (idBean.isSuccess()) {
            callback.onSuccess(idBean);
        } else {
            callback.onError(idBean.getErrMsg());
        }
    }
}
