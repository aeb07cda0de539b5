package com.quarador.longhuabmt.biz.login.thirdplatform;

import com.quarador.longhuabmt.bean.account.ThirdPlatformUserInfoBean;

/**
 * *
 * 类描述： 第三方平台用户信息回调
 */
public interface ThirdPlatformUserInfoCallback
{
	/**
	 * 第三方平台返回用户信息
	 *
	 * @param bean     用户信息
	 * @param platformType 平台类型
	 */
	void onUserInfo(ThirdPlatformUserInfoBean bean, int platformType);

	/**
	 * 请求失败
	 *
	 * @param errMsg 错误信息
	 */
	void onFailure(String errMsg);
}
