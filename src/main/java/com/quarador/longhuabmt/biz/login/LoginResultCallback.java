package com.quarador.longhuabmt.biz.login;

import com.quarador.longhuabmt.bean.account.IdBean;

/**
 * 登录结果回调
 */
public interface LoginResultCallback {

    /**
     * 登陆成功回调
     */
    void onLoginSuccess(IdBean info, int platformType);

    /**
     * 登录失败回调
     */
    void onLoginFailure(String errorText, int platformType);
}
