/*
 * Reads the WeChat profile JSON fields openid, nickname and headimgurl into a
 * ThirdPlatformUserInfoBean and delivers it with platform type 2. Invalid JSON or any missing
 * field gives a fixed failure text instead.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.bean.account.ThirdPlatformUserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * *
 * 类描述： 微信用户信息
 */
class WeChatUserInfoListener implements ResponseListener<String>
{
	final WeChatBiz owner;
	final ThirdPlatformUserInfoCallback callback;


	WeChatUserInfoListener(WeChatBiz owner, ThirdPlatformUserInfoCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(String response)
	{
		ThirdPlatformUserInfoBean wechatUserInfoBean = new ThirdPlatformUserInfoBean();
		try
		{
			JSONObject json = new JSONObject(response);
			if (null == json)
				callback.onFailure("服务器错误");
			wechatUserInfoBean.setOpenId(json.getString("openid"));
			wechatUserInfoBean.setNickname(json.getString("nickname"));
			wechatUserInfoBean.setAvatarUrl(json.getString("headimgurl"));
			// This call is reached only after all three fields were read, so a partly filled bean
			// is never delivered.
			callback.onUserInfo(wechatUserInfoBean, 2);

		} catch (JSONException e)
		{
			e.printStackTrace();
			callback.onFailure("exception when parse weixin userinfo");
		}
	}
}
