/*
 * Maps the user-info response through Gson into a UserInfoBean and routes it to onUserInfo or
 * onError on the AccountCallback, tagging each call with 21221.
 */
package com.quarador.longhuabmt.biz.account;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.account.UserInfoBean;

/** *
 * 类描述：获取用户头像昵称
*/
class FetchUserInfoListener implements ResponseListener<String>{

    final AccountBiz owner;
    final AccountCallback callback;

    FetchUserInfoListener(AccountBiz owner,AccountCallback callback){
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onResponse(String response) {
        UserInfoBean infoModel;
        try {
            // Malformed JSON returns early with a fixed message. Gson returns null for an empty
            // body, so isSuccess then throws and the generic catch below handles it.
            infoModel = new Gson().fromJson(response, UserInfoBean.class);
        } catch (JsonSyntaxException e) {
            callback.onError("服务器错误", 21221);
            return;
        }
        try {
            if (infoModel.isSuccess()){
                callback.onUserInfo(infoModel, 21221);
            }else {
                callback.onError(infoModel.getErrMsg(), 21221);
            }
        }catch (Exception e){
            callback.onError(e.getMessage(), 21221);

        }
    }

}
