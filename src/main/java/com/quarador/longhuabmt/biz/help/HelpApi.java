/*
 * Sends a help query as a string request to a fixed app-server endpoint. The server's reply goes
 * to HelpResponseListener and any transport failure goes to HelpErrorListener, and both wrap the
 * same callback.
 */
package com.quarador.longhuabmt.biz.help;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.biz.ResultListener;

import java.util.HashMap;

public class HelpApi {

    public void queryHelp(HttpRequester requester, HashMap<String,String> param,String tag,ResultListener callback){
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/app/sendHelpAndResponse/query",param,new HelpResponseListener(callback), new HelpErrorListener(callback));
        // the tag is only attached when the caller gives one
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
