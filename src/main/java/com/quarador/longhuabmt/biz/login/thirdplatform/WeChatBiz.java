/*
 * Starts WeChat login through the WeChat SDK and fetches the WeChat profile over HTTP. The login
 * result is not handled in this class; the callback is kept in a static field that
 * getLoginListener exposes. requestUserInfo needs a bean holding the access token and the openid,
 * and queues its request on the application's shared request queue.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import android.content.Context;
import android.content.Intent;

import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

/**
 * *
 * 类描述： 微信
 */
public class WeChatBiz implements ThirdPlatformBiz
{

	/**
	 * 第三方app和微信通信的openapi接口
	 */
	private com.tencent.mm.sdk.openapi.IWXAPI api;

	/**
	 * Static, so one value is shared by all instances and each login overwrites it.
	 */
	private static ThirdPlatformCallback loginListener;

	public static ThirdPlatformCallback getLoginListener()
	{
		return loginListener;
	}

	/**
	 * The app id is registered here once per instance; release unregisters it.
	 */
	public WeChatBiz(Context context)
	{
		/**
		 * 获取api实例
		 */
		api = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
		//将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");

	}

	@Override
	public void release()
	{
		//从微信注销app
		api.unregisterApp();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		//do nothing
	}

	@Override
	public void login(ThirdPlatformCallback listener)
	{
		loginListener = listener;
		// When WeChat is not installed, the failure uses platform type 2 and no request is sent.
		if (!api.isWXAppInstalled())
		{
			loginListener.onPlatformFailure("请先安装微信", 2);
			return;
		}
		// 发送登录之后获得授权码
		// send oauth request
		final com.tencent.mm.sdk.modelmsg.SendAuth.Req req = new com.tencent.mm.sdk.modelmsg.SendAuth.Req();
		//应用的作用域
		req.scope = "snsapi_userinfo";
		// The state value travels with the request and comes back with the SDK response.
		req.state = "wechat_login";
		api.sendReq(req);
	}

	@Override
	public void requestUserInfo(ThirdPlatformLoginBean loginBean, ThirdPlatformUserInfoCallback listener)
	{
		// For example, token "abc" and user id "u1" give a query ending in
		// access_token=abc&openid=u1.
		StringRequest request = new StringRequest("https://api.weixin.qq.com/sns/userinfo?access_token=" + loginBean.getAccessToken() + "&openid=" + loginBean.getUserId(),
				new WeChatUserInfoListener(this, listener), new WeChatErrorListener(this, listener));

		BMTApplication.getInstance().getRequestQueue().add(request);
	}

}
