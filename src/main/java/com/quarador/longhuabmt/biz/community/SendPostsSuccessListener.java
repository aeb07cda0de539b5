package com.quarador.longhuabmt.biz.community;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class SendPostsSuccessListener implements ResponseListener<String> {
	final ForumSendApi api;
	final ForumCallback callback;

	SendPostsSuccessListener(ForumSendApi api, ForumCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(String s) {
		try {
			JSONObject object = new JSONObject(s);
			if (object == null) {
				callback.onError("False;" + "服务器错误");
				return;
			} else {
				if (object.getBoolean("success"))
					callback.onResult(Boolean.valueOf(true), 3);
				else
					callback.onError("False;" + object.getString("errMsg"));
				return;
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			callback.onError("JSONException;" + jsonexception.toString());
			return;

		}

	}
}
