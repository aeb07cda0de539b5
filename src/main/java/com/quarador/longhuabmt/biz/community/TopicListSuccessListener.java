/*
 * Parses the topic list response into a ForumTopicListBean. Success reaches onResult with type 1,
 * failure sends the bean's errMsg, and an empty body or malformed JSON sends the fixed error text.
 */
package com.quarador.longhuabmt.biz.community;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.gbsqbean.ForumTopicListBean;

class TopicListSuccessListener implements ResponseListener<String> {
	final ForumTopicApi api;
	final ForumCallback callback;

	TopicListSuccessListener(ForumTopicApi api, ForumCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(String response) {
		Gson gson = new Gson();
		ForumTopicListBean bean;
		// Only the Gson parse sits inside the try. An exception thrown by the callback is
		// therefore not reported as a parse error; it propagates out of onResponse.
		try {
			bean = gson.fromJson(response, ForumTopicListBean.class);
		} catch (JsonSyntaxException e) {
			callback.onError("服务器错误");
			return;
		}
		if (bean == null) {
			callback.onError("服务器错误");
			return;
		} else {
			if (bean.isSuccess())
				callback.onResult(bean, 1);
			else
				callback.onError(bean.getErrMsg());
			return;
		}
	}
}
