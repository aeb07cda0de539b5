/*
 * Reports a failed WeChat profile request to the user-info callback through onFailure, using the
 * VolleyError description as the message.
 */
package com.quarador.longhuabmt.biz.login.thirdplatform;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class WeChatErrorListener implements ErrorListener
{
	final WeChatBiz owner;
	final ThirdPlatformUserInfoCallback callback;


	WeChatErrorListener(WeChatBiz owner,ThirdPlatformUserInfoCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		callback.onFailure(error.getErrorDescription());
	}

}
