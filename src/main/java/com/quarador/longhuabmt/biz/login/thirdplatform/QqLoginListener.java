/*
 * Receives the QQ login outcome and reports it to the owner's login callback with platform type 0.
 * It records the openid on the owner so the later profile step can attach it.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements com.tencent.tauth.IUiListener
{
	final QqBiz owner;

	QqLoginListener(QqBiz qqBiz)
	{
		this.owner = qqBiz;
	}

	@Override
	public void onCancel()
	{
		if (owner.loginListener != null)
		{
			owner.loginListener.onPlatformCancel(0);
		}
		// openId is cleared on cancel, on error and on a parse failure, so an id from an earlier
		// login is not attached to a later profile.
		owner.openId = null;
	}

	@Override
	public void onError(com.tencent.tauth.UiError error)
	{
		if (owner.loginListener != null)
		{
			owner.loginListener.onPlatformFailure(error.errorMessage, 0);
		}
		owner.openId = null;
	}

	@Override
	public void onComplete(Object response)
	{
		try
		{
			ThirdPlatformLoginBean qqLoginBean = new ThirdPlatformLoginBean();
			JSONObject json = new JSONObject(response.toString());
			owner.openId = json.getString("openid");
			qqLoginBean.setUserId(json.getString("openid"));
			qqLoginBean.setAccessToken(json.getString("access_token"));
			if (owner.loginListener != null)
				owner.loginListener.onPlatformSuccess(qqLoginBean, 0);
		} catch (JSONException e)
		{
			e.printStackTrace();
			owner.openId = null;
		}
	}
}
