/*
 * Reports a failed phone-number login request to onLoginFailure with the error description and a
 * fixed platform type code, because this listener holds no platform type field.
 */
package com.quarador.longhuabmt.biz.login;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class PhoneLoginErrorListener implements ErrorListener {
    final LoginBiz biz;
    final LoginResultCallback callback;

    PhoneLoginErrorListener(LoginBiz biz, LoginResultCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 21221 为手机号登录的类型码
        callback.onLoginFailure(error.getErrorDescription(), 21221);
    }
}
