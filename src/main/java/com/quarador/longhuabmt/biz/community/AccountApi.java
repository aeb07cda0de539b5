/*
 * Builds and queues the account requests. Each public method joins a fixed base address with its
 * own endpoint path. It wraps the caller's parameter map in a StringRequest and pairs that request
 * with a success listener and an error listener, which both report through the given
 * AccountCallback. Nothing is returned; the outcome arrives later through the callback, and the
 * success listeners tag each result with a distinct type number so one callback can serve all five
 * requests.
 */
package com.quarador.longhuabmt.biz.community;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;

import java.util.Map;

public class AccountApi {

	public void requestCompleteAccountMsg(HttpRequester requester,
			Map<String, String> params, String tag, AccountCallback callback) {
		// On success this request delivers a parsed GbsqMsgBean with type 1.
		String url = "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/completeAccountMsg/query";
		StringRequest volleyReq = new StringRequest(url, params, new CompleteAccountSuccessListener(
				this, callback), new CompleteAccountErrorListener(this,
				callback));
		// A null or empty tag leaves the request untagged; any other value is attached before the
		// request is handed to the requester.
		if (!TextUtils.isEmpty(tag)) {
			volleyReq.setTag(tag);
		}
		requester.add(volleyReq);
	}

	/**
	 * 判断用户是否激活账号
	 */
	public void requestHasGbsqAccount(HttpRequester requester,
			Map<String, String> params, String tag, AccountCallback callback) {
		// On success this request delivers a GbsqMsgBean with type 0.
		String url = "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/hasGbsqAccount/query";
		StringRequest volleyReq = new StringRequest(url, params, new HasAccountSuccessListener(
				this, callback), new HasAccountErrorListener(this,
				callback));
		if (!TextUtils.isEmpty(tag)) {
			volleyReq.setTag(tag);
		}
		requester.add(volleyReq);
	}

	/**
	 * 账号密码登录
	 */
	public void requestLoginByPassword(HttpRequester requester,
			Map<String, String> params, String tag, AccountCallback callback) {
		// Login success delivers a GbsqMsgBean with type 2.
		String url =  "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/loginByPassword/query";
		StringRequest volleyReq = new StringRequest(url, params, new LoginSuccessListener(this,
				callback), new LoginErrorListener(this, callback));
		if (!TextUtils.isEmpty(tag)) {
			volleyReq.setTag(tag);
		}
		requester.add(volleyReq);
	}

	/**
	 * 忘记密码
	 */
	public void requestForgotPassword(HttpRequester requester,
			Map<String, String> params, String tag, AccountCallback callback) {
		// Success here carries Boolean.TRUE with type 3 rather than a bean.
		String url = "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/forgotPassword/query";
		StringRequest volleyReq = new StringRequest(url, params,
				new ForgotPasswordSuccessListener(this, callback),
				new ForgotPasswordErrorListener(this, callback));
		if (!TextUtils.isEmpty(tag)) {
			volleyReq.setTag(tag);
		}
		requester.add(volleyReq);
	}

	/**
	 * 查询用戸信息
	 */
	public void requestQueryUserMsg(HttpRequester requester,
			Map<String, String> params, String tag, AccountCallback callback) {
		// User info success delivers a GbsqMsgBean with type 4.
		String url =  "http://203.0.113.10:8090/ZWGC/" + "restservices/gbsq/queryUserMsg/query";
		StringRequest volleyReq = new StringRequest(url, params, new UserMsgSuccessListener(this,
				callback), new UserMsgErrorListener(this, callback));
		if (!TextUtils.isEmpty(tag)) {
			volleyReq.setTag(tag);
		}
		requester.add(volleyReq);
	}

}
