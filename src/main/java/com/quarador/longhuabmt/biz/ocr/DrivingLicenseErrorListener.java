/*
 * Reports a failed driving-license recognition upload as an error with code -1. It appends a fixed
 * note to the transport's description asking the user to check that the license photo is correct.
 */
package com.quarador.longhuabmt.biz.ocr;

import com.base.http.VolleyError;
import com.base.http.ErrorListener;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

class DrivingLicenseErrorListener implements ErrorListener{

    final ResultCodeCallback callback;

    DrivingLicenseErrorListener(ResultCodeCallback callback){
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        callback.onError(volleyError.getErrorDescription()+"，请检查证件照是否正确",-1);
    }
}
