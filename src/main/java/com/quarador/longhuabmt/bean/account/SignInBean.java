/*
 * Gson model for a sign-in reply. Its sign-in state arrives as the String isSignin, not a boolean.
 * success is read through getSuccess, the only accessor for it.
 */
package com.quarador.longhuabmt.bean.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @组件名称：签到的Bean类
 */
public class SignInBean implements Serializable {

	private static final long serialVersionUID = -2679703106569380508L;
	@SerializedName("errMsg")
	private String errMsg;
	/**
	 * Held as text, so any conversion to a boolean is up to the caller.
	 */
	@SerializedName("isSignin")
	private String isSignin;
	@SerializedName("success")
	private boolean success;

	public String getErrMsg() {
		return errMsg;
	}

	public String getIsSignin() {
		return isSignin;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setIsSignin(String isSignin) {
		this.isSignin = isSignin;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
