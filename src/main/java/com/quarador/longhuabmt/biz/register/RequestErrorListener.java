/*
 * Reports a failed registration request to the RegisterCallback as the error's toString() text,
 * with no prefix, unlike ErrorResponseListener's "Error;" plus description.
 */
package com.quarador.longhuabmt.biz.register;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;

class RequestErrorListener
    implements ErrorListener
{
    final RegisterManager manager;
    final RegisterCallback callback;

    RequestErrorListener(RegisterManager manager, RegisterCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        callback.onError(error.toString());
    }
}
