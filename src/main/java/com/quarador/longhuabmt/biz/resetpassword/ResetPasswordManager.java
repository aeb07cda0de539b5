/*
 * Queues a single reset-password string request on the caller's HttpRequester, and its response
 * and error listeners turn the reply into ResultListener calls.
 */
package com.quarador.longhuabmt.biz.resetpassword;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.biz.ResultListener;

import java.util.HashMap;

public class ResetPasswordManager
{

    // 重置密码
    public void requestResetPassword(HttpRequester requester, HashMap<String, String> params, String tag,
                                     ResultListener callback)
    {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/resetPassword/query",
            params,
            new ResetPasswordResponseListener(this, callback),
            new ResetPasswordErrorListener(this, callback));
        // A null or empty tag leaves the request untagged; any other tag is attached before
        // queueing.
        if (!TextUtils.isEmpty(tag))
        {
            request.setTag(tag);
        }
        requester.add(request);
    }
}
