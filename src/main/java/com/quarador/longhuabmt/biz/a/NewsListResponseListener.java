/*
 * Parses the news list reply into a CommNewsListBean. The bean goes to the callback with kind code
 * 0 when its success flag is set; otherwise the bean's own error message is reported.
 */
package com.quarador.longhuabmt.biz.a;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.gbsqbean.CommNewsListBean;

class NewsListResponseListener implements ResponseListener<String> {
    final CommunityService service;
    final CommunityCallback listener;

    NewsListResponseListener(CommunityService service, CommunityCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        CommNewsListBean listBean;
        // Only JsonSyntaxException is caught here. The early return keeps a parse failure from
        // also reaching the null check below.
        try {
            listBean = new Gson().fromJson(response, CommNewsListBean.class);
        } catch (JsonSyntaxException e) {
            listener.onError("服务器错误");
            return;
        }
        // An empty body parses to null with Gson, which is reported with a fixed message.
        if (listBean == null) listener.onError("fetch listbean data is null");
        else {
            if (listBean.isSuccess()) listener.onSuccess(listBean, 0);
            else listener.onError(listBean.getErrMsg());
        }
    }
}
