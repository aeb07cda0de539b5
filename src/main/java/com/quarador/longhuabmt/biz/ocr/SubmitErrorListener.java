package com.quarador.longhuabmt.biz.ocr;

import com.base.http.VolleyError;
import com.base.http.y;
import com.quarador.longhuabmt.biz.ResultListener;

class SubmitErrorListener implements y{

    final ResultListener callback;

    SubmitErrorListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void a(VolleyError volleyError) {
        callback.onResultText(volleyError.getErrorDescription());
    }
}
