package com.quarador.longhuabmt.biz.account;

import android.text.TextUtils;

import com.base.http.HttpRequester;
import com.base.http.toolbox.StringRequest;
import com.quarador.longhuabmt.biz.ResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * *
 * 类描述： 关于用户信息请求
 */
public class AccountBiz
{

	/**
	 * 修改用户信息
	 *
	 * @param requester 请求队列
	 * @param params    参数
	 * @param tag       标记
	 * @param callback     回调
	 */
	public void modifyUserInfo(HttpRequester requester, HashMap<String, String> params, String tag, ResultListener callback)
	{
		// Params go with the request as given. Success and failure each get their own listener,
		// and both listeners report to the same callback.
		StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/modifyUserInfo/query", params,
				new ModifyUserInfoListener(this,callback), new ModifyUserInfoErrorListener(this,callback));

		// A tag is set only when it is non-empty, so a null or empty tag leaves the request
		// untagged.
		if (!TextUtils.isEmpty(tag))
			request.setTag(tag);

		// The request is queued last, so its tag is already set when the requester receives it.
		requester.add(request);
	}

	/**
	 * 绑定手机登录账号和第三方账号（QQ/微信/微博）
	 *
	 * @param requester 请求队列
	 * @param params    参数
	 * @param tag       标记
	 * @param callback     回调
	 */
	public void bindThirdPlatform(HttpRequester requester, Map<String, String> params, String tag, ResultListener callback)
	{
		StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/bindThirdPlatform/query", params, new BindListener(this,callback), new BindErrorListener(this,callback));

		if (!TextUtils.isEmpty(tag))
			request.setTag(tag);

		requester.add(request);
	}

	/**
	 * 获取用户头像和昵称
	 *
	 * @param requester 请求队列
	 * @param params    参数
	 * @param tag       标记
	 * @param callback     回调
	 */
	public void fetchUserInfo(HttpRequester requester, Map<String, String> params, String tag, AccountCallback callback)
	{
		// Unlike the other calls, this one reports through AccountCallback, which passes a code on
		// success and on failure.
		StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/fetchUserInfo/query", params, new FetchUserInfoListener(this,callback), new FetchUserInfoErrorListener(this,callback));

		if (!TextUtils.isEmpty(tag))
			request.setTag(tag);
		requester.add(request);
	}

	/**
	 * 解绑第三方平台
	 *
	 * @param requester 请求队列
	 * @param params    参数
	 * @param tag       标记
	 * @param callback     回调
	 */
	public void unbindThirdPlatform(HttpRequester requester, Map<String, String> params, String tag, ResultListener callback)
	{
		StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/unbindThirdPlatform/query", params, new UnbindListener(this,callback), new UnbindErrorListener(this,callback));

		if (!TextUtils.isEmpty(tag))
			request.setTag(tag);

		requester.add(request);
	}

	/**
	 * 获取我的金币
	 *
	 * @param requester 请求队列
	 * @param params    参数
	 * @param tag       标记
	 * @param callback     回调
	 */
	public void queryMyCoin(HttpRequester requester, Map<String, String> params, String tag, ResultListener callback)
	{
		StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/queryMyCoin/query", params, new MyCoinListener(this,callback), new MyCoinErrorListener(this,callback));

		if (!TextUtils.isEmpty(tag))
			request.setTag(tag);

		requester.add(request);
	}

	/**
	 * 签到
	 *
	 * @param requester 请求队列
	 * @param params    参数
	 * @param tag       标记
	 * @param callback     回调
	 */
	public void signIn(HttpRequester requester, final Map<String, String> params, String tag, ResultListener callback)
	{
		// The endpoint path uses signin in lower case, which differs from the method name.
		StringRequest request = new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/account/signin/query", params, new SignInListener(this,callback), new SignInErrorListener(this,callback));

		if (!TextUtils.isEmpty(tag))
			request.setTag(tag);

		requester.add(request);
	}
}
