package com.quarador.longhuabmt.biz.community;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TopicReplySuccessListener implements ResponseListener<String> {
	final ForumTopicApi api;
	final ForumCallback callback;

	TopicReplySuccessListener(ForumTopicApi api, ForumCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(String s) {
		try {
			JSONObject object = new JSONObject(s);
			if (object == null) {
				callback.onError("服务器错误");
				return;
			} else {
				if (object.getBoolean("success")) {
					callback.onResult(null, 5);
				} else {
					String msg = object.getString("errMsg");
					callback.onError(msg);
				}
				return;
			}
		} catch (JSONException jsonexception) {
			callback.onError("json parse exception !");
		}
		return;
	}
}
