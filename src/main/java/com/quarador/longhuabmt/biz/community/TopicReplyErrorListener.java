/*
 * Passes a failed topic-reply request's error description to the ForumCallback's onError, the same
 * method that also receives server-reported failures.
 */
package com.quarador.longhuabmt.biz.community;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class TopicReplyErrorListener implements ErrorListener {

	final ForumTopicApi api;
	final ForumCallback callback;

	TopicReplyErrorListener(ForumTopicApi api, ForumCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onError(error.getErrorDescription());
	}
}
