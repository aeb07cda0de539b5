/*
 * Queues three server queries for the disturb screens, each as a StringRequest on the caller's
 * HttpRequester using the caller's parameter map. Each method pairs its own success listener with
 * its own error listener. Every listener reports back to the one DisturbCallback passed in. A
 * request is tagged only when the tag is non-empty.
 */
package com.quarador.longhuabmt.biz.disturb;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;

import java.util.Map;

public class DisturbBiz {

    public void queryDeclare(HttpRequester requester, Map<String, String> map, String tag, final DisturbCallback callback) {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/CZB/simpleDeclare/query", map,
                new DeclareSuccessListener(this, callback), new DeclareErrorListener(this, callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    public void queryResideNoDisturb(HttpRequester requester, Map<String, String> map, String tag, final DisturbCallback callback) {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/CZB/resideNoDisturb/query", map,
                new ResideSuccessListener(this, callback), new ResideErrorListener(this, callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    /**
     * Unlike the other two queries, a successful response here is delivered as an
     * AvoidDisturbItemBean rather than a ResideBean.
     */
    public void queryHouseInfoList(HttpRequester requester, Map<String, String> map, String tag, final DisturbCallback callback) {
        StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/CZB/fetchUserHouseInfoList/query", map,
                new HouseInfoSuccessListener(this, callback), new HouseInfoErrorListener(this, callback));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
