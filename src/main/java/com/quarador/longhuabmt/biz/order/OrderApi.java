/*
 * Issues three order requests to the app server as string requests, one each for the order list,
 * an order count and an order action, each at its own endpoint. Each request pairs its own
 * response and error listener around the one ResultListener. On success the caller gets an
 * OrderBean, a count or null, and otherwise a text message.
 */
package com.quarador.longhuabmt.biz.order;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.biz.ResultListener;

import java.util.Map;

public class OrderApi {

    public void queryMyOrder(HttpRequester requester, Map<String, String> param, String tag, ResultListener callback) {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/queryMyOrder/query", param, new OrderResponseListener(callback), new OrderErrorListener(callback));
        // the tag is only attached when the caller gives one
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    /**
     * The count reaches the callback through OrderCountResponseListener as a boxed int taken from
     * the reply's "count" field.
     */
    public void queryMyOrderGoingCount(HttpRequester requester,Map<String,String> param,String tag,ResultListener callback){
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/queryMyOrderGoingCount/query",param,new OrderCountResponseListener(callback),new OrderCountErrorListener(callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    public void performMyOrder(HttpRequester requester,Map<String,String> param,String tag,ResultListener callback){
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/performMyOrder/query",param,new PerformOrderResponseListener(callback),new PerformOrderErrorListener(callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
