/*
 * Reports a network failure of the unbind request to the ResultListener as text, passing the
 * VolleyError description to onResultText.
 */
package com.quarador.longhuabmt.biz.account;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;
import com.quarador.longhuabmt.biz.ResultListener;

class UnbindErrorListener implements ErrorListener {

    final AccountBiz owner;
    final ResultListener callback;


    UnbindErrorListener(AccountBiz owner,ResultListener callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResultText(error.getErrorDescription());
    }

}
