/*
 * Parses the vehicle-license recognition reply with Gson and accepts it only when its type field
 * equals the fixed vehicle-license label, passing the bean with code 0. Every other outcome
 * reaches onError with code -1.
 */
package com.quarador.longhuabmt.biz.ocr;

import android.text.TextUtils;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.ocr.VehicleLicenseBean;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

class VehicleLicenseResponseListener implements ResponseListener<String>{

    final ResultCodeCallback callback;

    VehicleLicenseResponseListener(ResultCodeCallback callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(String result) {
        VehicleLicenseBean bean = new Gson().fromJson(result, VehicleLicenseBean.class);
        // Gson yields null for an empty body, so this check stops getType from being called on
        // null.
        if (bean == null) {
            callback.onError("识别错误，请重试",-1);
            return;
        }
        String type = bean.getType();
        if (!TextUtils.isEmpty(type)){
            if (type.equals("中国行驶证正本")) callback.onResult(bean,0);
            else {
                callback.onError("请确保识别的是行驶证",-1);
            }
        }else {
            callback.onError("请确保识别的是行驶证",-1);
        }
    }
}
