package com.quarador.longhuabmt.activity.homeservice.receipt;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server answer into handler messages: 0 on success, otherwise 1 with text prefixed
 * "False;" or "JSONException;".
 */
class ReceiptUploadResponseListener implements ResponseListener<String> {
    final ReceiptActivity activity;

    ReceiptUploadResponseListener(ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String strResponse) {
        try {
            JSONObject responseObj = new JSONObject(strResponse);
            // A missing success field throws and ends up as message 1.
            if (responseObj.getBoolean("success"))
                activity.handler.sendEmptyMessage(0);
            else activity.handler.obtainMessage(1, "False;" + responseObj.getString("errMsg")).sendToTarget();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.obtainMessage(1, "JSONException;" + e.toString()).sendToTarget();
        }
    }
}
