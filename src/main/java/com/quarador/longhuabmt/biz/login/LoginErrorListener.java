/*
 * Reports a failed third-party login request to onLoginFailure with the error description and the
 * platform type captured when LoginBiz built the request.
 */
package com.quarador.longhuabmt.biz.login;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class LoginErrorListener implements ErrorListener {
    final LoginBiz biz;
    final LoginResultCallback callback;
    final int platformType;

    LoginErrorListener(LoginBiz biz, LoginResultCallback callback, int platformType) {
        this.biz = biz;
        this.callback = callback;
        this.platformType = platformType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onLoginFailure(error.getErrorDescription(), platformType);
    }
}
