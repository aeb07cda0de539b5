/*
 * Reports a failed post request by putting "Error;" before the error description, which sets it
 * apart from the "False;" and "JSONException;" messages of the success listener.
 */
package com.quarador.longhuabmt.biz.community;

import com.base.http.ErrorListener;
import com.base.http.VolleyError;

class SendPostsErrorListener implements ErrorListener {

	final ForumSendApi api;
	final ForumCallback callback;

	SendPostsErrorListener(ForumSendApi api, ForumCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onError("Error;" + error.getErrorDescription());
	}
}
