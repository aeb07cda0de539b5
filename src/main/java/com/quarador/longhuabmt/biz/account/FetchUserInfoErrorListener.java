/*
 * Sends a network failure of the user-info fetch to AccountCallback.onError with the error
 * description and the same 21221 code that the success listener uses.
 */
package com.quarador.longhuabmt.biz.account;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class FetchUserInfoErrorListener implements ErrorListener {

    final AccountBiz owner;
    final AccountCallback callback;

    FetchUserInfoErrorListener(AccountBiz owner,AccountCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error.getErrorDescription(), 21221);
    }

}
