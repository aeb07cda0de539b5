package com.lonsdsdise.longhuabmt.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.quarador.longhuabmt.biz.login.thirdplatform.WeChatBiz;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信授权结果：WeChat hands its answer to WeChatBiz's sign-in request to this screen (named after the package, as
 * WeChat requires) and the answer goes on to WeChatBiz's waiting listener. A cancelled sign-in is reported as the
 * other platforms report it. An approved one carries only an auth code: the app has no call that turns it into the
 * openid and token its login needs, so a WeChat login stops here.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			WeChatBiz.getLoginListener().onPlatformStatus(2);
		}
	}
}
