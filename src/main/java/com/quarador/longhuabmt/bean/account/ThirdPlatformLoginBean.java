/*
 * Gson model for a QQ, Weibo or WeChat login reply. It carries the access token and user id
 * together with success and errMsg, each bound to the JSON key in its @SerializedName.
 */
package com.quarador.longhuabmt.bean.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @组件名称：QQ/Weibo/WeChat登录的Bean类
 */
public class ThirdPlatformLoginBean implements Serializable {

	private static final long serialVersionUID = -6663265811463001680L;
	@SerializedName("errMsg")
	private String errMsg;
	@SerializedName("accessToken")
	private String accessToken;
	@SerializedName("userId")
	private String userId;
	/**
	 * A reply without a success key leaves this false; errMsg and the id fields stay null.
	 */
	@SerializedName("success")
	private boolean success;

	public String getAccessToken() {
		return accessToken;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
