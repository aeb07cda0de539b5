/*
 * Parses the community overview response body with Gson into a CommunityBean and passes the bean
 * to the callback with kind code 2, or reports an error text instead.
 */
package com.quarador.longhuabmt.biz.a;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.gbsqbean.CommunityBean;

class CommunityResponseListener implements ResponseListener<String> {
    final CommunityService service;
    final CommunityCallback listener;

    CommunityResponseListener(CommunityService service, CommunityCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        try {
            CommunityBean bean = new Gson().fromJson(response, CommunityBean.class);
            // Gson yields null for an empty body, so an empty response is reported here and never
            // reaches onSuccess.
            if (bean == null) listener.onError("fetch community data is null");
            else listener.onSuccess(bean, 2);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("服务器错误");
        }
    }
}
