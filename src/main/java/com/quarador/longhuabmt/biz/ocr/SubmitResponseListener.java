/*
 * Reads the license-query JSON reply. A true "success" calls onResult with a fixed submit-success
 * message, and a false one calls onResultText with "False;" before the server's "errMsg".
 */
package com.quarador.longhuabmt.biz.ocr;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.biz.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseListener implements ResponseListener<String>{

    final ResultListener callback;

    SubmitResponseListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj == null) callback.onResultText("False;服务器错误");
            else {
                boolean success = obj.getBoolean("success");
                if (success) callback.onResult("提交成功");
                else {
                    callback.onResultText("False;"+obj.getString("errMsg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResultText("JSONException;"+e.toString());
        }
    }
}
