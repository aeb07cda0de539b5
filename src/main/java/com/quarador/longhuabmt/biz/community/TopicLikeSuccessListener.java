/*
 * Reports whether a topic like went through. If success is true it calls onResult(null, 4); if
 * false it passes errMsg to onError. Unparsable JSON or missing fields send the fixed text "json
 * parse exception !".
 */
package com.quarador.longhuabmt.biz.community;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TopicLikeSuccessListener implements ResponseListener<String> {
	final ForumTopicApi api;
	final ForumCallback callback;

	TopicLikeSuccessListener(ForumTopicApi api, ForumCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject object = new JSONObject(response);
			if (object == null) {
				callback.onError("服务器错误");
				return;
			} else {
				if (object.getBoolean("success")) {
					// No payload is sent, so callers can rely only on the type number.
					callback.onResult(null, 4);
				} else {
					String msg = object.getString("errMsg");
					callback.onError(msg);
				}
				return;
			}
		} catch (JSONException e) {
			callback.onError("json parse exception !");
		}
		return;
	}
}
