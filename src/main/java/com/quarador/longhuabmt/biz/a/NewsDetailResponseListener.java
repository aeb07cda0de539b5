/*
 * Checks the news detail reply's success flag. When the flag is true, the raw JSON string itself
 * goes to the callback with kind code 1, leaving all parsing to the receiver; otherwise the
 * reply's errMsg is reported.
 */
package com.quarador.longhuabmt.biz.a;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class NewsDetailResponseListener implements ResponseListener<String> {
    final CommunityService service;
    final CommunityCallback listener;

    NewsDetailResponseListener(CommunityService service, CommunityCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResponse(String strResponse) {
        try {
            JSONObject responseObj = new JSONObject(strResponse);
            if (responseObj == null) listener.onError("服务器错误");
            else {
                // A missing or non-boolean success field, or a missing errMsg on failure, throws
                // JSONException and so ends in the generic server-error text.
                if (responseObj.getBoolean("success"))
                    listener.onSuccess(strResponse, 1);
                else listener.onError(responseObj.getString("errMsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError("服务器错误");
        }
    }
}
