/*
 * Converts the QQ profile reply into a ThirdPlatformUserInfoBean holding the nickname, the avatar
 * and, when login recorded one, the openid. It hands the bean to the owner's user-info callback
 * with platform type 0.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import android.text.TextUtils;

import com.quarador.longhuabmt.bean.account.ThirdPlatformUserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登陆qq之后的回调的操作，比如获取用户头像
 */
class QqUserInfoListener implements com.tencent.tauth.IUiListener
{
	final QqBiz owner;

	QqUserInfoListener(QqBiz qqBiz)
	{
		this.owner = qqBiz;
	}

	@Override
	public void onCancel()
	{
		if (owner.userInfoCallback != null)
		{
		}
		owner.openId = null;
	}

	@Override
	public void onError(com.tencent.tauth.UiError error)
	{
		if (owner.userInfoCallback != null)
		{
			owner.userInfoCallback.onFailure(error.errorMessage);
		}

		owner.openId = null;
	}

	@Override
	public void onComplete(Object response)
	{
		JSONObject json;
		try
		{
			json = new JSONObject(response.toString());
			ThirdPlatformUserInfoBean qqUserInfoBean = new ThirdPlatformUserInfoBean();
			qqUserInfoBean.setNickname(json.getString("nickname"));
			String avatarUrl = json.getString("figureurl_qq_2");
			qqUserInfoBean.setAvatarUrl(avatarUrl.replaceAll("\\/", "/"));
			// The openId stays unset when the login reply carried none or failed to parse, because
			// QqLoginListener clears it in those cases.
			if (!TextUtils.isEmpty(owner.openId))
			{
				qqUserInfoBean.setOpenId(owner.openId);
			}
			if (owner.userInfoCallback != null)
				owner.userInfoCallback.onUserInfo(qqUserInfoBean, 0);

		} catch (JSONException e)
		{
			e.printStackTrace();
			owner.openId = null;
		}

	}

}
