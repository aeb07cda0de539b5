/*
 * Parses the version-check response with Gson into an AppInfoBean and reports either the bean or
 * semicolon-prefixed error text to the ResultListener.
 */
package com.quarador.longhuabmt.biz.app;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.app.AppInfoBean;
import com.quarador.longhuabmt.biz.ResultListener;

class VersionSuccessListener implements ResponseListener<String> {
    final AppUpdateBiz biz;
    final ResultListener callback;

    VersionSuccessListener(AppUpdateBiz biz, ResultListener callback) {
        this.biz = biz;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The catch covers the whole block, so an exception from parsing or from callback.onResult
        // itself is reported as "JSONException;" plus the exception text.
        try {
            Gson gson = new Gson();
            AppInfoBean appInfoBean = gson.fromJson(response, AppInfoBean.class);
            // Gson yields null for an empty or null body, which is reported as a server data
            // error.
            if (appInfoBean == null) {
                callback.onResultText("False;服务器返回数据错误");
            } else if (appInfoBean.isSuccess()) {
                callback.onResult(appInfoBean);
            } else {
                callback.onResultText("False;" + appInfoBean.getErrMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResultText("JSONException;" + e.toString());
        }
    }
}
