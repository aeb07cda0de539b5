/*
 * Gson model for a reply with the user's coin balance and whether they have signed in. Fields map
 * to the JSON keys named in @SerializedName, and unset keys keep their defaults.
 */
package com.quarador.longhuabmt.bean.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @组件名称：我的龙华币和是否签到的Bean类
 */
public class MyCoinBean implements Serializable {

	private static final long serialVersionUID = -7967747786165586062L;
	@SerializedName("errMsg")
	private String errMsg;
	/**
	 * A boolean here, whereas SignInBean receives its sign-in state as the String isSignin.
	 */
	@SerializedName("signin")
	private boolean signin;
	@SerializedName("longhuacoin")
	private int longhuacoin;
	@SerializedName("success")
	private boolean success;

	public String getErrMsg() {
		return errMsg;
	}

	public int getLonghuacoin() {
		return longhuacoin;
	}

	// 和isSuccess()方法等同
	public boolean getSuccess() {
		return success;
	}

	public boolean isSignin() {
		return signin;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setLonghuacoin(int longhuacoin) {
		this.longhuacoin = longhuacoin;
	}

	public void setSignin(boolean signin) {
		this.signin = signin;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
