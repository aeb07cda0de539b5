/*
 * Queues the post-publishing request, sending the caller's parameter map to the forum send
 * endpoint. The Send Posts listeners report back through the ForumCallback with prefixed messages.
 */
package com.quarador.longhuabmt.biz.community;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;

import java.util.HashMap;

public class ForumSendApi {

	/**
	 * 发布话题
	 */
	public void requestSendPosts(HttpRequester httpRequester,
			HashMap<String, String> params, String tag, ForumCallback callback) {
		String url = "http://203.0.113.10:8090/ZWGC/"
				+ "restservices/gbsq/forumSendPosts/query";
		StringRequest volleyReq = new StringRequest(url, params, new SendPostsSuccessListener(this,
				callback), new SendPostsErrorListener(this, callback));
		// Null or empty tags are skipped, so the request goes out untagged.
		if (!TextUtils.isEmpty(tag))
			volleyReq.setTag(tag);
		httpRequester.add(volleyReq);
	}
}
