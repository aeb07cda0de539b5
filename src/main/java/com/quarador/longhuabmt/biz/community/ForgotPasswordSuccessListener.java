/*
 * Reads the forgot-password response with org.json and reports Boolean.TRUE with type 3 when its
 * success field is true; otherwise it passes the errMsg text to onError.
 */
package com.quarador.longhuabmt.biz.community;

import com.base.http.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPasswordSuccessListener implements ResponseListener<String> {
	final AccountApi api;
	final AccountCallback callback;

	ForgotPasswordSuccessListener(AccountApi api, AccountCallback callback) {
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
				// getBoolean throws JSONException when success is missing or is not a boolean
				// (org.json also accepts the strings "true" and "false"). A missing errMsg also
				// throws, and both cases end in the generic error text below.
				boolean success = object.getBoolean("success");
				if (success)
					callback.onResult(Boolean.valueOf(success), 3);
				else
					callback.onError(object.getString("errMsg"));
				return;
			}
		} catch (JSONException e) {
			callback.onError("服务器错误");
		}

	}
}
