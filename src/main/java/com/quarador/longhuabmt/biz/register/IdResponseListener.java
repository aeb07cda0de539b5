/*
 * Deserializes a registration response into an IdBean with Gson and hands the whole bean to
 * onSuccess when its success flag is set, or its errMsg to onError otherwise. Malformed JSON and a
 * null result both produce the plain "服务器错误" message, without the prefixes the other listeners
 * use.
 */
package com.quarador.longhuabmt.biz.register;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.account.IdBean;

class IdResponseListener
    implements ResponseListener<String>
{
    final RegisterManager manager;
    final RegisterCallback callback;

    IdResponseListener(RegisterManager manager, RegisterCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response)
    {
        IdBean idBean;
        try
        {
            idBean = new Gson().fromJson(response, IdBean.class);
        }
        catch (JsonSyntaxException e)
        {
            callback.onError("服务器错误");
            return;
        }
        if (idBean == null)
        {
            callback.onError("服务器错误");
        }
        else if (idBean.isSuccess())
        {
            callback.onSuccess(idBean);
        }
        else
        {
            callback.onError(idBean.getErrMsg());
        }
    }
}
