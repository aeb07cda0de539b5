package com.quarador.longhuabmt.biz.help;

import com.base.http.VolleyError;
import com.base.http.y;
import com.quarador.longhuabmt.biz.ResultListener;

class HelpErrorListener implements y{

    final ResultListener callback;

    HelpErrorListener(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void a(VolleyError volleyError) {
        callback.onResultText("error;"+volleyError.getErrorDescription());
    }
}
