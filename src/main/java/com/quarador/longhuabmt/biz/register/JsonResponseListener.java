/*
 * Interprets the verification-code response as a JSON object: a true "success" calls
 * onSuccess(null), and a false one calls onError with "False;" plus "errMsg". These are the same
 * rules the reset-password and real-name submission listeners use, reported through
 * RegisterCallback instead of ResultListener.
 */
package com.quarador.longhuabmt.biz.register;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseListener
    implements ResponseListener<String>
{
    final RegisterManager manager;
    final RegisterCallback callback;

    JsonResponseListener(RegisterManager manager, RegisterCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject == null)
            {
                callback.onError("False;服务器错误");
            }
            else if (jsonObject.getBoolean("success"))
            {
                callback.onSuccess(null);
            }
            else
            {
                callback.onError("False;" + jsonObject.getString("errMsg"));
            }
        }
        catch (JSONException e)
        {
            // Missing keys or an unparsable body end up here and are reported with a
            // "JSONException;" prefix.
            e.printStackTrace();
            callback.onError("JSONException;" + e.toString());
        }
    }
}
