/*
 * Passes a failed third-party registration request to RegisterCallback.onError as the error
 * description alone; unlike the login listeners, it attaches no platform type.
 */
package com.quarador.longhuabmt.biz.login;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;
import com.quarador.longhuabmt.biz.register.RegisterCallback;

class RegisterErrorListener implements ErrorListener {
    final LoginBiz biz;
    final RegisterCallback callback;

    RegisterErrorListener(LoginBiz biz, RegisterCallback callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error.getErrorDescription());
    }
}
