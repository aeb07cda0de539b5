package com.quarador.longhuabmt.biz.account;

import com.quarador.longhuabmt.bean.account.UserInfoBean;

/**
 * *
 * 类描述： 账户信息联网结果回调
 */
public interface AccountCallback
{

	/**
	 * 获得用户信息
	 *
	 * @param info 用户信息
	 * @param code 标记
	 */
	void onUserInfo(UserInfoBean info, int code);

	/**
	 * 请求失败
	 *
	 * @param msg 错误信息
	 */
	void onError(String msg, int code);
}
