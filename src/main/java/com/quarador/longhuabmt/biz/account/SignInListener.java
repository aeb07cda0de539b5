/*
 * Deserializes the sign-in response with Gson into a SignInBean, passing the bean to onResult when
 * its success flag is set, or its errMsg text otherwise.
 */
package com.quarador.longhuabmt.biz.account;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.account.SignInBean;
import com.quarador.longhuabmt.biz.ResultListener;

class SignInListener implements ResponseListener<String> {

    final AccountBiz owner;
    final ResultListener callback;


    SignInListener(AccountBiz owner,ResultListener callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            SignInBean signInBean = new Gson().fromJson(response, SignInBean.class);
            if (signInBean.getSuccess()){
                callback.onResult(signInBean);
            }else {
                callback.onResultText(signInBean.getErrMsg());
            }
        }catch (Exception e){
            callback.onResultText(e.getMessage());
        }
    }

}
