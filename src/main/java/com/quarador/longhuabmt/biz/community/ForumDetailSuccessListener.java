package com.quarador.longhuabmt.biz.community;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ForumDetailSuccessListener implements ResponseListener<String> {
	final ForumTopicApi api;
	final ForumCallback callback;

	ForumDetailSuccessListener(ForumTopicApi api, ForumCallback callback) {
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
				if (object.getBoolean("success"))
					callback.onResult(s, 2);
				else{
					String msg = null;
					 msg = object.getString("errMsg");
					callback.onError(msg);
				}
				return;
			}
		} catch (JSONException jsonexception) {
			callback.onError("服务器错误");
		}
		return;
	}
}
