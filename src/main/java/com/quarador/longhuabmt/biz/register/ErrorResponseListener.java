/*
 * Reports a failed verification-code request to the RegisterCallback as the text "Error;" followed
 * by the error's description.
 */
package com.quarador.longhuabmt.biz.register;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;

class ErrorResponseListener
    implements ErrorListener
{
    final RegisterManager manager;
    final RegisterCallback callback;

    ErrorResponseListener(RegisterManager manager, RegisterCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        callback.onError("Error;" + volleyError.getErrorDescription());
    }
}
