/*
 * Reads the order-action JSON reply, which carries only a "success" flag of interest. True calls
 * onResult(null) with no payload, and false passes "False;" plus the server's "errMsg" as text.
 */
package com.quarador.longhuabmt.biz.order;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.biz.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class PerformOrderResponseListener implements ResponseListener<String>{

    final ResultListener callback;

    PerformOrderResponseListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj == null) callback.onResultText("False;服务器错误");
            else {
                boolean success = obj.getBoolean("success");
                if (success) callback.onResult(null);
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
