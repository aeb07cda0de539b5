/*
 * Turns the help endpoint's JSON reply into one callback: a true "success" flag gives
 * onResult(null), and a false one passes the server's "errMsg" text through unchanged.
 */
package com.quarador.longhuabmt.biz.help;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.biz.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class HelpResponseListener implements ResponseListener<String>{

    final ResultListener callback;

    HelpResponseListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            boolean success = obj.getBoolean("success");
            if (success) callback.onResult(null);
            else callback.onResultText(obj.getString("errMsg"));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResultText("JSONException;" + e.toString());
        }
    }
}
