/*
 * Parses an ID-card recognition reply into the front or back bean, as chosen by the positive flag,
 * then checks the reply's type label against the expected side. A match goes to onResult with the
 * bean as a plain Object. A missing type, the other side's label, or an empty body goes to onError
 * with code -1.
 */
package com.quarador.longhuabmt.biz.ocr;

import android.text.TextUtils;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.quarador.longhuabmt.bean.ocr.IDCardNegativeBean;
import com.quarador.longhuabmt.bean.ocr.IDCardPositiveBean;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

class IdCardResponseListener implements ResponseListener<String> {

    final ResultCodeCallback callback;
    /**
     * Tells which side of the card the caller photographed; it selects both the bean class and the
     * one type label that counts as a match.
     */
    final Boolean positive;

    IdCardResponseListener(Boolean positive,ResultCodeCallback callback){
        this.positive = positive;
        this.callback = callback;
    }

    @Override
    public void onResponse(String result) {
        // Whichever branch runs fills obj and type, so the shared type check below works the same
        // way on either bean.
        Object obj;
        String type;
        if (positive){
            IDCardPositiveBean bean = new Gson().fromJson(result, IDCardPositiveBean.class);
            if (bean == null) {
                callback.onError("识别错误，请重试", -1);
                return;
            } else type = bean.getType();
            obj = bean;
        }else {
            IDCardNegativeBean bean = new Gson().fromJson(result, IDCardNegativeBean.class);
            if (bean == null) {
                callback.onError("识别错误，请重试", -1);
                return;
            } else type = bean.getType();
            obj = bean;
        }
        // result code 0 is the front side, 1 the back side
        if (!TextUtils.isEmpty(type)){
            if (positive){
                if (type.equals("第二代身份证")) callback.onResult(obj, 0);
                else {
                    callback.onError("请确保识别的是身份证并且正反面对应",-1);
                }
            }else {
                if (type.equals("第二代身份证背面")) callback.onResult(obj, 1);
                else {
                    callback.onError("请确保识别的是身份证并且正反面对应",-1);
                }
            }
        }else {
            callback.onError("请确保识别的是身份证",-1);
        }
    }
}
