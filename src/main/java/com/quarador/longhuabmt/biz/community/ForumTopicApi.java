/*
 * Queues the four topic requests: list, like, reply and detail. Each method joins the fixed base
 * address with its endpoint path, sends the caller's parameters, and attaches a matching listener
 * pair. The success listeners mark results with type 1 for the list, 2 for the detail, 4 for a
 * like and 5 for a reply; ForumSendApi uses type 3, so one ForumCallback can tell every forum
 * request apart.
 */
package com.quarador.longhuabmt.biz.community;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;

import java.util.Map;

public class ForumTopicApi {

	/**
	 * 获取用户集合的所有话题
	 */
	public void requestTopicList(HttpRequester httpRequester,
			Map<String, String> params, String tag,
			final ForumCallback callback) {

		// The list result arrives as a parsed ForumTopicListBean.
		String url = "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/fetchCommTopicList/query";
		StringRequest volleyReq = new StringRequest(url, params,
				new TopicListSuccessListener(this, callback),
				new TopicListErrorListener(this, callback));
		if (!TextUtils.isEmpty(tag))
			volleyReq.setTag(tag);
		httpRequester.add(volleyReq);
	}

	/**
	 * 话题点赞
	 */
	public void requestTopicLike(HttpRequester httpRequester,
			Map<String, String> params, String tag, ForumCallback callback) {
		// A like carries no payload: success calls onResult with null.
		String url = "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/forumTopicLike/query";
		StringRequest volleyReq = new StringRequest(url, params,
				new TopicLikeSuccessListener(this, callback),
				new TopicLikeErrorListener(this, callback));
		if (!TextUtils.isEmpty(tag))
			volleyReq.setTag(tag);
		httpRequester.add(volleyReq);
	}

	/**
	 * 回复话题
	 */
	public void requestTopicReply(HttpRequester httpRequester,
			Map<String, String> params, String tag, ForumCallback callback) {
		// A reply also carries no payload: success calls onResult with null.
		String url = "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/forumTopicReply/query";
		StringRequest volleyReq = new StringRequest(url, params,
				new TopicReplySuccessListener(this, callback),
				new TopicReplyErrorListener(this, callback));
		if (!TextUtils.isEmpty(tag))
			volleyReq.setTag(tag);
		httpRequester.add(volleyReq);
	}

	/**
	 * 获取话题详情
	 */
	public void requestTopicDetail(HttpRequester httpRequester,
			Map<String, String> params, String tag, ForumCallback callback) {
		// Detail success hands back the raw JSON string instead of a bean.
		String url = "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/fetchForumTopicDetail/query";
		StringRequest volleyReq = new StringRequest(url, params,
				new ForumDetailSuccessListener(this, callback),
				new ForumDetailErrorListener(this, callback));
		if (!TextUtils.isEmpty(tag)) {
			volleyReq.setTag(tag);
		}
		httpRequester.add(volleyReq);
	}

}
