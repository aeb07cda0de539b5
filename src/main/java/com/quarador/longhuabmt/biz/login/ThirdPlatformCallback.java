package com.quarador.longhuabmt.biz.login;

import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;

public interface ThirdPlatformCallback {

    /**
     * 返回操作状态
     *
     * @param what 请求平台类型
     */
    void onPlatformStatus(int what);

    /**
     * 登录成功
     */
    void onPlatformSuccess(ThirdPlatformLoginBean bean, int what);

    /**
     * 登录失败
     */
    void onPlatformFailure(String errorText, int what);
}
