// Stand-in for the WeChat SDK's WXAPIFactory: no WeChat app; a sign-in answers with an auth code of the WeChat user that the
// user approved (set by a test), as WeChat answers an app approved before, and "cancelled" while none is.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {

    private static String nextAuthCode;

    /**
     * Test hook: the user approves, and sign-ins answer with this auth code until another is set; null clears it.
     */
    public static void setNextAuthCode(String code) {
        nextAuthCode = code;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    /**
     * As WeChat does, the answer to a sign-in request goes to the app's
     * {@code <package>.wxapi.WXEntryActivity}, which passes its intent to {@link IWXAPI#handleIntent}.
     */
    private static class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true, unlike the SDK, which reports whether WeChat is really installed.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Other requests are refused here, where the SDK would pass them on to WeChat.
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            String code = nextAuthCode;
            final Intent answer = new Intent().setClassName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXEntryActivity");
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            answer.putExtra("_wxapi_baseresp_errcode",
                    code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
            answer.putExtra("_wxapi_sendauth_resp_token", code);
            answer.putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(answer);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
            resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
            handler.onResp(resp);
            return true;
        }
    }
}
