/*
 * Parses the Weibo profile reply into the SDK User model and builds a ThirdPlatformUserInfoBean
 * from its id string, name and large avatar. It delivers the bean to the owner's user-info
 * callback with platform type 1.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import android.text.TextUtils;

import com.quarador.longhuabmt.bean.account.ThirdPlatformUserInfoBean;
import com.sina.weibo.sdk.exception.WeiboException;

class SinaUserInfoListener implements com.sina.weibo.sdk.net.RequestListener {

    final SinaWeiboBiz owner;

    SinaUserInfoListener(SinaWeiboBiz biz){
        this.owner = biz;
    }

    @Override
    public void onWeiboException(WeiboException error) {
        // SDK errors go to onFailure with their message; nothing is sent if no callback is set.
        if (owner.userInfoCallback != null)
            owner.userInfoCallback.onFailure(error.getMessage());

    }

    @Override
    public void onComplete(final String response) {

        // An empty or null response produces no callback at all, so the caller hears nothing in
        // that case.
        if (!TextUtils.isEmpty(response)) {
            //获取用户的信息成功后，回调的就是一个 JSON 文本字符串。里面包含了许多用户的信息，
            // 由于，我们现在只需要用户的头像以及昵称两个信息，也就只需要这两个字段。
            //微博用户信息实体类
            // 初始化用户信息对象
            com.sina.weibo.sdk.openapi.models.User user = com.sina.weibo.sdk.openapi.models.User.parse(response);

            // The reply is parsed even when no callback is set; without one, the result is
            // dropped.
            if (owner.userInfoCallback != null) {
                ThirdPlatformUserInfoBean sinaUserInfoBean = new ThirdPlatformUserInfoBean();
                //返回 OpenID
                sinaUserInfoBean.setOpenId(user.idstr);
                //返回 nickname AND Avatar
                sinaUserInfoBean.setNickname(user.name);
                sinaUserInfoBean.setAvatarUrl(user.avatar_large);
                owner.userInfoCallback.onUserInfo(sinaUserInfoBean,1);
            }

        }
    }

}
