/*
 * Deserializes the coin response with Gson into a MyCoinBean and passes the whole bean to onResult
 * when its success flag is set, or its errMsg text otherwise.
 */
package com.quarador.longhuabmt.biz.account;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.account.MyCoinBean;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * *
 * 类描述： 获取我的金币
 */
class MyCoinListener implements ResponseListener<String>{

    final AccountBiz owner;
    final ResultListener callback;


    MyCoinListener(AccountBiz owner,ResultListener callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            MyCoinBean myCoinBean = new Gson().fromJson(response, MyCoinBean.class);
            if (myCoinBean.getSuccess()){
                callback.onResult(myCoinBean);
            }else {
                callback.onResultText(myCoinBean.getErrMsg());
            }
        }catch (Exception e){
            callback.onResultText(e.getMessage());
        }
    }
}
