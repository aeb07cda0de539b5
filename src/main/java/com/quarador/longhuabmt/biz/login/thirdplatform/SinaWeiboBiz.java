/*
 * Wraps Weibo login. The constructor registers the app key, redirect URL and scopes in an
 * AuthInfo, and login starts SSO with it. onActivityResult relays the activity result to the
 * SsoHandler, and requestUserInfo queries the profile with the token that SinaAuthListener saved.
 * requestUserInfo does nothing until a login has stored accessToken, and onActivityResult does
 * nothing before login has created the handler.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * *
 * 类描述： 新浪微博工具类
 */
public class SinaWeiboBiz implements ThirdPlatformBiz
{

	/**
	 * Read by SinaAuthListener; each login replaces it.
	 */
	ThirdPlatformCallback loginListener;
	ThirdPlatformUserInfoCallback userInfoCallback;
	/**
	 * Must be an Activity by the time login is called, because login casts it for the SsoHandler.
	 */
	Context context;

	/**
	 * 微博Web授权接口，提供登录等功能
	 */
	private SsoHandler ssoHandler;

	private com.sina.weibo.sdk.auth.AuthInfo weiboAuth;
	/**
	 * 获取用户信息接口
	 */
	private com.sina.weibo.sdk.openapi.UsersAPI userInfoRequest;
	/**
	 * Written by SinaAuthListener after authorization and null until then.
	 */
	com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken;

	public SinaWeiboBiz(Context context)
	{
		this.context = context;
		/**
		 * 注册第三方登陆的平台
		 */
		weiboAuth = new com.sina.weibo.sdk.auth.AuthInfo(context, "YOUR_SINA_APP_KEY", "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
	}

	@Override
	public void release()
	{
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Null until the first login, so results that arrive earlier are ignored.
		if (ssoHandler != null)
		{
			/**
			 * 使用SSO授权必须添加如下代码，该代码通过 SsoHandler 获取到 Activity 中返回的结果。 完成单点登录功能
			 */
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);

		}
	}

	@Override
	public void requestUserInfo(ThirdPlatformLoginBean loginBean, ThirdPlatformUserInfoCallback listener)
	{
		this.userInfoCallback = listener;
		if (accessToken != null)
		{
			userInfoRequest = new com.sina.weibo.sdk.openapi.UsersAPI(context, "YOUR_SINA_APP_KEY", accessToken);
			/**
			 * 参数1：加权的uid就是：接口注释里穿的user_id，
			 * 参数2：是一个回调
			 */
			userInfoRequest.show(Long.parseLong(accessToken.getUid()), new SinaUserInfoListener(this));
		}
	}

	@Override
	public void login(ThirdPlatformCallback listener)
	{
		this.loginListener = listener;

		ssoHandler = new SsoHandler((Activity) context, weiboAuth);
		/**
		 * 参数是一个回调
		 */
		ssoHandler.authorize(new SinaAuthListener(this));
	}

}
