/*
 * Handles the phone-number login response the way LoginSuccessListener does, parsing an IdBean
 * with Gson, but reports every outcome with a fixed code instead of a platform type supplied to
 * the constructor.
 */
package com.quarador.longhuabmt.biz.login;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.account.IdBean;

class PhoneLoginSuccessListener implements ResponseListener<String> {
    final LoginBiz biz;
    final LoginResultCallback callback;

    PhoneLoginSuccessListener(LoginBiz biz, LoginResultCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        IdBean idBean;
        // Malformed JSON is caught and, like a null bean, reported as the fixed server-error text;
        // other exceptions are not caught.
        try {
            idBean = gson.fromJson(response, IdBean.class);
        } catch (JsonSyntaxException e) {
            callback.onLoginFailure("服务器错误", 21221);
            return;
        }
        // 21221 为手机号登录的类型码
        if (idBean == null) {
            callback.onLoginFailure("服务器错误", 21221);
        } else if (idBean.isSuccess()) {
            callback.onLoginSuccess(idBean, 21221);
        } else {
            callback.onLoginFailure(idBean.getErrMsg(), 21221);
        }
    }
}
