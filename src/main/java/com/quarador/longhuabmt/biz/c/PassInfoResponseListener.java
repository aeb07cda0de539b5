/*
 * Reads the pass info reply and signals success with onResult(null), or failure as prefixed text.
 * For example {"success":false,"errMsg":"x"} yields "False;x", while a body that is not JSON
 * yields "JSONException;" plus the exception text.
 */
package com.quarador.longhuabmt.biz.c;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.biz.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class PassInfoResponseListener implements ResponseListener<String> {
    final AgreementRepository service;
    final ResultListener listener;

    PassInfoResponseListener(AgreementRepository service, ResultListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResponse(String strResponse) {
        try {
            JSONObject responseObj = new JSONObject(strResponse);
            if (responseObj == null) listener.onResultText("False;服务器错误");
            else {
                // A missing success field, or a missing errMsg on failure, throws JSONException
                // and is reported by the catch below.
                if (responseObj.getBoolean("success"))
                    listener.onResult(null);
                else listener.onResultText("False;" + responseObj.getString("errMsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onResultText("JSONException;"+e.toString());
        }
    }
}
