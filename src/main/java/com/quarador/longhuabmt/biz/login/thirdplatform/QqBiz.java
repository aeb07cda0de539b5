/*
 * Drives QQ login through one Tencent instance. login stores the caller's callback and starts
 * authorization, and requestUserInfo then fetches the profile using that instance's session token,
 * so it needs a finished login. The package-visible fields are shared with the two listener
 * classes, which read and write them when the SDK replies.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import android.app.Activity;
import android.content.Intent;

import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

/**
 * *
 * 类描述： QQ登录的Biz
 */
public class QqBiz implements ThirdPlatformBiz
{

	private Activity activity;
	/**
	 * Set by QqLoginListener from the login reply and cleared on any failure. The profile step
	 * copies it into the bean when it is not empty.
	 */
	String openId;

	/**
	 * QQ开放平台接口实例
	 */
	private com.tencent.tauth.Tencent tencent;

	ThirdPlatformCallback loginListener;
	ThirdPlatformUserInfoCallback userInfoCallback;


	public QqBiz(Activity activity)
	{
		this.activity = activity;
		this.tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", activity);
	}

	@Override
	public void release()
	{
		if (tencent.isSessionValid())
			tencent.logout(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	@Override
	public void login(ThirdPlatformCallback listener)
	{
		// Stored before the SDK call because QqLoginListener reads this field when the reply
		// arrives.
		this.loginListener = listener;
		if (tencent.isSessionValid())
		{
			//在申请登陆之前，先注销自己一下
			release();
		}
		tencent.login(activity, "get_simple_userinfo", new QqLoginListener(this));
	}

	@Override
	public void requestUserInfo(ThirdPlatformLoginBean loginBean, ThirdPlatformUserInfoCallback listener)
	{
		// Replaces any earlier callback, so only the latest requestUserInfo caller is notified.
		this.userInfoCallback = listener;
		// 获取QQ用户信息
		com.tencent.connect.UserInfo userInfo = new com.tencent.connect.UserInfo(activity, tencent.getQQToken());
		userInfo.getUserInfo(new QqUserInfoListener(this));
	}

}
