/*
 * Converts the complete-account response into a GbsqMsgBean with Gson and routes it to the
 * callback. A successful bean goes to onResult with type 1, a bean reporting failure sends its
 * errMsg to onError, and an empty body or malformed JSON sends the fixed error text.
 */
package com.quarador.longhuabmt.biz.community;

import com.base.http.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarador.longhuabmt.bean.gbsqbean.GbsqMsgBean;

class CompleteAccountSuccessListener implements ResponseListener<String> {
	final AccountApi api;
	final AccountCallback callback;

	CompleteAccountSuccessListener(AccountApi api, AccountCallback callback) {
		super();
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(String response) {
		try {
			Gson gson = new Gson();
			GbsqMsgBean bean = gson.fromJson(response, GbsqMsgBean.class);
			// Gson yields null for an empty body, so this branch covers a blank response.
			if (bean == null) {
				callback.onError("\u670D\u52A1\u5668\u9519\u8BEF");
			} else {
				if (bean.isSuccess()) {
					callback.onResult(bean, 1);
				} else {
					String msg = bean.getErrMsg();
					callback.onError(msg);
				}
			}
		} catch (JsonSyntaxException e) {
			callback.onError("\u670D\u52A1\u5668\u9519\u8BEF");
		}
	}
}
