package com.quarador.longhuabmt.biz.order;

import com.base.http.VolleyError;
import com.base.http.y;
import com.quarador.longhuabmt.biz.ResultListener;

class PerformOrderErrorListener implements y{

    final ResultListener callback;

    PerformOrderErrorListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void a(VolleyError volleyError) {
        callback.onResultText(volleyError.getErrorDescription());
    }
}
