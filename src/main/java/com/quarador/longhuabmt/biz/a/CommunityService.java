/*
 * Builds and queues the three community HTTP requests, wiring each one to its own response and
 * error listener pair, which report to the caller's callback. Every method follows one pattern:
 * build the URL, create a StringRequest, tag it when a tag is given, then add it to the caller's
 * requester. The requester sends the request and later calls back through those listeners. The
 * kind code in each success callback (0 for the list, 1 for detail, 2 for the overview) tells a
 * shared callback which request answered.
 */
package com.quarador.longhuabmt.biz.a;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;

import java.util.Map;

public class CommunityService {
    public void fetchNewsList(HttpRequester requester, Map<String, String> params, String tag, CommunityCallback listener) {
        String url = "http://203.0.113.10:8090/ZWGC/restservices/gbsq/fetchCommNewsList/query";
        StringRequest request = new StringRequest(url, params, new NewsListResponseListener(this, listener), new NewsListErrorListener(this, listener));
        // A null or empty tag skips setTag, so the request keeps no caller-supplied tag.
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    public void fetchCommunityOverview(HttpRequester requester, Map<String, String> params, String tag, CommunityCallback listener) {
        // The overview endpoint takes the id in the query string, not as request parameters. The
        // value is appended unchanged, so a null lookup puts the text null into the URL.
        String communityId = params.get("communityId");
        String url = "http://203.0.113.10:8090/ZWGC/restservices/gbsq/fetchCommOverview/query?communityId=" + communityId;
        StringRequest request = new StringRequest(url, new CommunityResponseListener(this, listener), new CommunityErrorListener(this, listener));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }

    public void fetchNewsDetail(HttpRequester requester, Map<String, String> params, String tag, CommunityCallback listener) {
        String url = "http://203.0.113.10:8090/ZWGC/restservices/gbsq/fetchCommNewsDetail/query";
        StringRequest request = new StringRequest(url, params, new NewsDetailResponseListener(this, listener), new NewsDetailErrorListener(this, listener));
        if (!TextUtils.isEmpty(tag)) request.setTag(tag);
        requester.add(request);
    }
}
