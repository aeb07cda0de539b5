/*
 * Interprets the reset-password reply as a JSON object with a boolean "success": true calls
 * onResult(null), and false calls onResultText with "False;" followed by the server's "errMsg".
 */
package com.quarador.longhuabmt.biz.resetpassword;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.biz.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordResponseListener
    implements ResponseListener<String>
{
    final ResetPasswordManager manager;
    final ResultListener callback;

    ResetPasswordResponseListener(ResetPasswordManager manager, ResultListener callback)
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
                callback.onResultText("False;服务器错误");
            }
            else if (jsonObject.getBoolean("success"))
            {
                callback.onResult(null);
            }
            else
            {
                callback.onResultText("False;" + jsonObject.getString("errMsg"));
            }
        }
        catch (JSONException e)
        {
            // A non-object body, or a missing "success" or "errMsg" key, lands here; the stack
            // trace is printed and the caller gets "JSONException;" plus the exception text.
            e.printStackTrace();
            callback.onResultText("JSONException;" + e.toString());
        }
    }
}
