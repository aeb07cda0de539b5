/*
 * Sends real-name authentication requests through a caller-supplied HttpRequester and routes each
 * reply to listener objects that report back through a ResultListener. checkRealNameAuth is the
 * entry point for gating a feature: it answers at once from the locally stored flag, otherwise it
 * shows the activity's progress dialog and queries the server, and RealNameResultHandler decides
 * what happens next. submitRealNameAuth posts an application on its own, with no dialog or local
 * flag involved.
 */
package com.quarador.longhuabmt.biz.realnameauth;

import android.content.Context;
import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import java.util.HashMap;

/**
 * 实名认证管理
 */
public class RealNameAuthManager
{
    /**
     * 查询实名认证状态
     */
    private void requestAuthQuery(Context context, HttpRequester requester, HashMap<String, String> params, String tag,
                                  ResultListener callback)
    {
        // The query listener gets the context so it can store the returned name and ID card
        // number, and both listeners report to the same callback.
        StringRequest request =
            new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/realNameAuthQuery/query", params,
                new RealNameQueryListener(this, callback, context),
                new RealNameQueryErrorListener(this, callback));
        // A null or empty tag leaves the request untagged.
        if (!TextUtils.isEmpty(tag))
        {
            request.setTag(tag);
        }
        requester.add(request);
    }

    /**
     * 提交实名认证
     */
    public void submitRealNameAuth(HttpRequester requester, HashMap<String, String> params, String tag,
                                   ResultListener callback)
    {
        StringRequest request =
            new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/realNameAuthentication/query",
                params,
                new RealNameAuthListener(this, callback),
                new RealNameAuthErrorListener(this, callback));
        if (!TextUtils.isEmpty(tag))
        {
            request.setTag(tag);
        }
        requester.add(request);
    }

    /**
     * 检查实名认证状态
     */
    public void checkRealNameAuth(BaseActivity activity, String tag, ResultListener callback)
    {
        // Only the exact string "1" counts as verified; the callback then fires synchronously with
        // null and no network request is made.
        if (UserInfoUtils.getAuthRealName(activity).equals("1"))
        {
            // 已通过实名认证
            callback.onResult(null);
        }
        else
        {
            // 未通过实名认证
            activity.getProgressDialog().setMessage("正在获取实名认证状态...");
            // This dialog is dismissed by RealNameResultHandler on both its result and text paths,
            // which is why the caller's callback is wrapped in that handler.
            activity.getProgressDialog().show();
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", UserInfoUtils.getUserId(activity));
            requestAuthQuery(activity,
                activity.getRequester(tag),
                params,
                tag,
                new RealNameResultHandler(this, activity, callback));
        }
    }
}
