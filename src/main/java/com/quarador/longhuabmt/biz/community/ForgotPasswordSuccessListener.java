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
	public void onResponse(String s) {
		try {
			JSONObject object = new JSONObject(s);
			if (object == null) {
				callback.onError("服务器错误");
				return;
			} else {
				boolean flag = object.getBoolean("success");
				if (flag)
					callback.onResult(Boolean.valueOf(flag), 3);
				else
					callback.onError(object.getString("errMsg"));
				return;
			}
		} catch (JSONException jsonexception) {
			callback.onError("服务器错误");
		}

	}
}
