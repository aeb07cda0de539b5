package com.lonsdsdise.longhuabmt.wxapi;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * *
 * 类描述： 微信授权码换取的openid和access_token
 */
class WeChatTokenListener implements ResponseListener<String>
{
	final ThirdPlatformCallback callback;


	WeChatTokenListener(ThirdPlatformCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onResponse(String response)
	{
		try
		{
			JSONObject json = new JSONObject(response);
			// An error body carries errcode and errmsg instead of the token fields.
			if (json.has("errcode"))
			{
				callback.onPlatformFailure(json.getString("errmsg"), 2);
				return;
			}
			ThirdPlatformLoginBean wechatLoginBean = new ThirdPlatformLoginBean();
			// openid becomes the user id; a missing field throws and is reported as a parse
			// failure below.
			wechatLoginBean.setUserId(json.getString("openid"));
			wechatLoginBean.setAccessToken(json.getString("access_token"));
			callback.onPlatformSuccess(wechatLoginBean, 2);

		} catch (JSONException e)
		{
			e.printStackTrace();
			callback.onPlatformFailure("exception when parse weixin access token", 2);
		}
	}
}
