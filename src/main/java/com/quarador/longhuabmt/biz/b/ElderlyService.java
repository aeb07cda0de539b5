/*
 * Submits the two elderly application forms as HTTP requests. Each request is paired with its own
 * response and error listener, and both report to the same ResultListener. Both methods send the
 * caller's parameters with the request, tag it only when the tag is non-empty, and add it to the
 * requester, which later invokes the listeners.
 */
package com.quarador.longhuabmt.biz.b;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.biz.ResultListener;

import java.util.HashMap;

public class ElderlyService {
    public void submitRespectApply(HttpRequester requester, HashMap<String, String> params, String tag, ResultListener listener) {
        String url = "http://203.0.113.10:8090/ZWGC/restservices/elderly/respectElderlyApply/query";
        StringRequest request = new StringRequest(url, params, new RespectApplyResponseListener(this, listener), new RespectApplyErrorListener(this, listener));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    public void submitAllowanceApply(HttpRequester requester, HashMap<String, String> params, String tag, ResultListener listener) {
        String url = "http://203.0.113.10:8090/ZWGC/restservices/elderly/allowanceElderlyApply/query";
        StringRequest request = new StringRequest(url, params, new AllowanceApplyResponseListener(this, listener), new AllowanceApplyErrorListener(this, listener));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
