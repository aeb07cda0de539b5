/*
 * Receives the outcome of a third-party authorization started by LoginBiz.startThirdPlatformLogin:
 * cancel, success with a ThirdPlatformLoginBean, or failure text, each with its platform type.
 */
package com.quarador.longhuabmt.biz.login;

import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;

public interface ThirdPlatformCallback {

    /**
     * 用户取消授权
     *
     * @param platformType 请求平台类型
     */
    void onPlatformCancel(int platformType);

    /**
     * 登录成功
     */
    void onPlatformSuccess(ThirdPlatformLoginBean bean, int platformType);

    /**
     * 登录失败
     */
    void onPlatformFailure(String errorText, int platformType);
}
