/*
 * Parses the real-name status query response, stores any returned real name and ID card number
 * through UserInfoUtils, and passes the integer "authResult" to the callback. A false "success"
 * flag becomes "False;" plus "errMsg", and any JSON failure becomes "JSONException;" plus the
 * exception text.
 */
package com.quarador.longhuabmt.biz.realnameauth;

import android.content.Context;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RealNameQueryListener
    implements ResponseListener<String>
{
    final RealNameAuthManager manager;
    final ResultListener callback;
    final Context context;

    RealNameQueryListener(RealNameAuthManager manager, ResultListener callback, Context context)
    {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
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
            else
            {
                boolean success = jsonObject.getBoolean("success");
                if (success)
                {
                    // authResult is read before the optional fields, so a success response without
                    // it throws and nothing is stored.
                    int authResult = jsonObject.getInt("authResult");
                    // Name and ID card number are optional; each is written only if its key is
                    // present, and stored values are not touched otherwise.
                    if (jsonObject.has("userRealname"))
                    {
                        String realname = jsonObject.getString("userRealname");
                        UserInfoUtils.setRealName(context, realname);
                    }
                    if (jsonObject.has("userIdCardNum"))
                    {
                        String userIdCardNum = jsonObject.getString("userIdCardNum");
                        UserInfoUtils.setIdCardNum(context, userIdCardNum);
                    }
                    // The int is boxed to Integer here; RealNameResultHandler casts it back and
                    // switches on it.
                    callback.onResult(authResult);
                }
                else
                {
                    callback.onResultText("False;" + jsonObject.getString("errMsg"));
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            callback.onResultText("JSONException;" + e.toString());
        }
    }
}
