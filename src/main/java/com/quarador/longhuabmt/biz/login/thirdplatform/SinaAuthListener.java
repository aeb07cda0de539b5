/*
 * Handles the Weibo SSO authorization result for SinaWeiboBiz. It stores the parsed access token
 * on the owner, where requestUserInfo later reads it, and reports success, cancel or failure to
 * the login callback with platform type 1.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import android.os.Bundle;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.sina.weibo.sdk.exception.WeiboException;

class SinaAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener
{
    final SinaWeiboBiz owner;

    SinaAuthListener(SinaWeiboBiz biz)
    {
        this.owner = biz;
    }

    @Override
    public void onCancel()
    {
        if (owner.loginListener != null)
            owner.loginListener.onPlatformCancel(1);
    }

    @Override
    public void onComplete(Bundle values)
    {
        // 从 values 中解析 accessToken
        owner.accessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(values);

        // Only a valid session produces a login bean. Otherwise the reply is treated as a failure
        // that carries the bundle's "code" value.
        if (owner.accessToken.isSessionValid())
        {
            //返回 OpenID
            ThirdPlatformLoginBean sinaLoginBean = new ThirdPlatformLoginBean();
            // This uid is what requestUserInfo later parses as a long to query the profile.
            sinaLoginBean.setUserId(owner.accessToken.getUid());
            //返回 AccessToken
            sinaLoginBean.setAccessToken(owner.accessToken.getToken());
            if (owner.loginListener != null)
                owner.loginListener.onPlatformSuccess(sinaLoginBean, 1);

        } else
        {
            // 以下几种情况，您会收到 Code：
            // 1. 当您未在平台上注册的应用程序的包名与签名时；
            // 2. 当您注册的应用程序包名与签名不正确时；
            // 3. 当您在平台上注册的包名和签名与您当前测试的应用的包名和签名不匹配时。
            String code = values.getString("code", "");
            // The same text goes to the toast and the failure callback; with no "code" entry, the
            // default gives "errCode : " with nothing after it.
            ToastUtils.show(owner.context.getApplicationContext(), "errCode : " + code);
            if (owner.loginListener != null)
                owner.loginListener.onPlatformFailure("errCode : " + code, 1);

        }
    }

    @Override
    public void onWeiboException(WeiboException e)
    {
        // SDK exceptions are reported with their message, which may be null.
        if (owner.loginListener != null)
            owner.loginListener.onPlatformFailure(e.getMessage(), 1);

    }

}
