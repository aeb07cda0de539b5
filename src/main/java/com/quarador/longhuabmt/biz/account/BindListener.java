/*
 * Parses the bind response as JSON and reports it through the ResultListener: a true "success"
 * field gives onResult with no payload, and false gives the server's errMsg as text.
 */
package com.quarador.longhuabmt.biz.account;

import com.base.http.ResponseListener;
import com.quarador.longhuabmt.biz.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/** *
 * 类描述： 绑定第三方账号请求结果回调监听
*/
class BindListener implements ResponseListener<String> {

    final AccountBiz owner;
    final ResultListener callback;

    BindListener(AccountBiz owner,ResultListener callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Invalid JSON, or a missing or non-boolean "success" field, throws JSONException and
            // ends in the fixed server-error text below.
            if (object.getBoolean("success")){
                callback.onResult(null);
            }else {
                callback.onResultText(object.getString("errMsg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResultText("服务器错误");
        }
    }

}
