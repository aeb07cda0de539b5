package com.quarador.longhuabmt.biz.login.thirdplatform;

import android.content.Intent;

import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

/**
 * Login comes first, then requestUserInfo with the login result. Hosts forward onActivityResult
 * and call release when they are done.
 */
public interface ThirdPlatformBiz {


    /**
     * 用于资源释放
     */
    void release();

    /**
     * activity result
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 登录请求
     *
     * @param listener 登录结果回调
     */
    void login(ThirdPlatformCallback listener);

    /**
     * 第三方平台用户信息请求
     *
     * @param loginBean 接口回调的 loginbean
     * @param listener  结果回调
     */
    void requestUserInfo(ThirdPlatformLoginBean loginBean, ThirdPlatformUserInfoCallback listener);
}
