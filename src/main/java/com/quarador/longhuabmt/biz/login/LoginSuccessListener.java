/*
 * Parses the third-party login response into an IdBean and reports success or failure to
 * LoginResultCallback, tagging every outcome with the platform type fixed at construction.
 */
package com.quarador.longhuabmt.biz.login;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.account.IdBean;

class LoginSuccessListener implements ResponseListener<String> {
    final LoginBiz biz;
    final LoginResultCallback callback;
    final int platformType;

    LoginSuccessListener(LoginBiz biz, LoginResultCallback callback, int platformType) {
        this.biz = biz;
        this.callback = callback;
        this.platformType = platformType;
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        IdBean idBean;
        // Only JsonSyntaxException is caught; it and a null bean both produce the same "服务器错误"
        // failure, so the caller cannot tell them apart, while a bean that reports failure
        // forwards its own errMsg.
        try {
            idBean = gson.fromJson(response, IdBean.class);
        } catch (JsonSyntaxException e) {
            callback.onLoginFailure("服务器错误", platformType);
            return;
        }
        if (idBean == null) {
            callback.onLoginFailure("服务器错误", platformType);
        } else if (idBean.isSuccess()) {
            callback.onLoginSuccess(idBean, platformType);
        } else {
            callback.onLoginFailure(idBean.getErrMsg(), platformType);
        }
    }
}
