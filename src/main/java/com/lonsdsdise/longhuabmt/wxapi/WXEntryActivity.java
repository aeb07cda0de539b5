package com.lonsdsdise.longhuabmt.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.biz.login.thirdplatform.WeChatBiz;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信授权结果：WeChat hands its answer to WeChatBiz's sign-in request to this screen (named after the package, as
 * WeChat requires) and the answer goes on to WeChatBiz's waiting listener. A cancelled sign-in is reported as the
 * other platforms report it. An approved one carries an auth code, which WeChat's OAuth call exchanges for the openid
 * and access token that the listener's login needs.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hands the intent's result to this handler, then closes; the screen only relays the
		// answer.
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only cancel and success are passed on; other error codes reach no listener.
		if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			// Same platform code 2 as the token listeners use.
			WeChatBiz.getLoginListener().onPlatformCancel(2);
		} else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			// 用授权码换取openid和access_token
			StringRequest request = new StringRequest("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
					+ ((SendAuth.Resp) resp).code + "&grant_type=authorization_code",
					new WeChatTokenListener(WeChatBiz.getLoginListener()), new WeChatTokenErrorListener(WeChatBiz.getLoginListener()));
			// The answer comes back through WeChatTokenListener or WeChatTokenErrorListener to the
			// same login listener.
			BMTApplication.getInstance().getRequestQueue().add(request);
		}
	}
}
