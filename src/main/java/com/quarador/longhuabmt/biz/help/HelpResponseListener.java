package com.quarador.longhuabmt.biz.help;

import com.base.http.z;
import com.quarador.longhuabmt.biz.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class HelpResponseListener implements z<String>{

    final ResultListener callback;

    HelpResponseListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void a(String result) {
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
