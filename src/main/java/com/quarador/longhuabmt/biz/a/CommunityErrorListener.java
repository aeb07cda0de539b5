/*
 * Turns a network failure of the community overview request into a callback error that carries the
 * failure's description text.
 */
package com.quarador.longhuabmt.biz.a;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class CommunityErrorListener implements ErrorListener {
    final CommunityService service;
    final CommunityCallback listener;

    CommunityErrorListener(CommunityService service, CommunityCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error.getErrorDescription());
    }
}
