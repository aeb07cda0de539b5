/*
 * Reads the post-publishing response with org.json. If success is true it calls onResult(true, 3);
 * if false it passes "False;" followed by errMsg to onError, so a response of
 * {"success":false,"errMsg":"x"} yields "False;x".
 */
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
	public void onResponse(String response) {
		try {
			JSONObject object = new JSONObject(response);
			if (object == null) {
				callback.onError("False;" + "服务器错误");
				return;
			} else {
				if (object.getBoolean("success"))
					callback.onResult(true, 3);
				else
					callback.onError("False;" + object.getString("errMsg"));
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError("JSONException;" + e.toString());
			return;

		}

	}
}
