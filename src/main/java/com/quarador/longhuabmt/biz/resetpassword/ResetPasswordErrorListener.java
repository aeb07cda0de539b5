/*
 * Passes a failed reset-password request's error description straight to onResultText, without the
 * "False;" or "JSONException;" prefixes ResetPasswordResponseListener adds to its failure texts.
 */
package com.quarador.longhuabmt.biz.resetpassword;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;
import com.quarador.longhuabmt.biz.ResultListener;

class ResetPasswordErrorListener
    implements ErrorListener
{
    final ResetPasswordManager manager;
    final ResultListener callback;

    ResetPasswordErrorListener(ResetPasswordManager manager, ResultListener callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        callback.onResultText(volleyError.getErrorDescription());
    }
}
