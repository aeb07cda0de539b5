package com.lonsdsdise.longhuabmt.wxapi;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

class WeChatTokenErrorListener implements ErrorListener
{
	final ThirdPlatformCallback callback;


	WeChatTokenErrorListener(ThirdPlatformCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		// The token exchange failed on the network or HTTP side; reported with platform code 2.
		callback.onPlatformFailure(error.getErrorDescription(), 2);
	}

}
