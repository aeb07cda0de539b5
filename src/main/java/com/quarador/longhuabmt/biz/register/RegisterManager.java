/*
 * Builds string requests for the verification-code and registration endpoints and queues them on a
 * caller-supplied HttpRequester, attaching a tag when one is given. The two methods use different
 * listener pairs: the code request only needs a true "success", while registration parses an
 * IdBean and forwards it. Their error texts also differ, with an "Error;" prefix on the error
 * description versus the error's plain toString.
 */
package com.quarador.longhuabmt.biz.register;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

import java.util.HashMap;
import java.util.Map;

public class RegisterManager
{
    /**
     * Read by ThirdPartyLoginListener, which checks it for null; the request methods report
     * through their own callback parameter.
     */
    RegisterCallback callback;
    // 第三方登录回调
    private ThirdPlatformCallback thirdPartyLoginListener = new ThirdPartyLoginListener(this);

    /**
     * 获取手机验证码
     * @param params    请求参数
     * @param tag       标签
     * @param callback  回调
     */
    public void requestVerifyCode(HttpRequester requester, HashMap<String, String> params, String tag,
                                  RegisterCallback callback)
    {
        // The verification-code reply passes no data on success, only null.
        StringRequest req = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/app/fetchPhoneVerifyCode/query",
            params,
            new JsonResponseListener(this, callback),
            new ErrorResponseListener(this, callback));
        if (!TextUtils.isEmpty(tag))
        {
            req.setTag(tag);
        }
        requester.add(req);
    }

    /**
     * 注册账号
     * @param params    请求参数
     * @param tag       标签
     * @param callback  回调
     */
    public void requestRegister(HttpRequester requester, Map<String, String> params, String tag,
                                RegisterCallback callback)
    {
        // The registration reply is parsed as an IdBean, and on success the whole bean is passed
        // to onSuccess.
        StringRequest req = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/register/query",
            params,
            new IdResponseListener(this, callback),
            new RequestErrorListener(this, callback));
        if (!TextUtils.isEmpty(tag))
        {
            req.setTag(tag);
        }
        requester.add(req);
    }
}
