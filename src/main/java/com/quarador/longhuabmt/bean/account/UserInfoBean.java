/*
 * Gson model for a user's profile reply. It holds names, phone and ID card numbers, avatar URL,
 * village name, and the user's WeChat, QQ and Sina Weibo ids, plus success and errMsg. Every field
 * is bound to its JSON key through @SerializedName, so renaming a Java field does not change
 * parsing. All fields except success are Strings and stay null when the key is absent.
 * Serializable lets the profile be passed between screens.
 */
package com.quarador.longhuabmt.bean.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @组件名称：用户信息的Bean类
 */
public class UserInfoBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = -6432644132413603370L;
	@SerializedName("errMsg")
	private String errMsg;
	@SerializedName("userWeChatId")
	private String userWeChatId;
	@SerializedName("userQQId")
	private String userQQId;
	@SerializedName("userName")
	private String userName;
	/**
	 * The JSON key here is userGbsqUId, not the gbsqUid key that IdBean reads.
	 */
	@SerializedName("userGbsqUId")
	private String userGbsqUId;
	@SerializedName("userIdCardNum")
	private String userIdCardNum;
	@SerializedName("userPhoneNum")
	private String userPhoneNum;
	@SerializedName("userSinaWeiboId")
	private String userSinaWeiboId;
	/**
	 * Arrives as text, not a boolean, so callers must compare the string.
	 */
	@SerializedName("isAuthRealname")
	private String isAuthRealname;
	@SerializedName("userNickName")
	private String userNickName;
	/**
	 * When passed to BMTApplication.displayImage, a null or empty value shows the error drawable.
	 */
	@SerializedName("userAvatarUrl")
	private String userAvatarUrl;
	/**
	 * The only primitive field here; a missing key leaves it false.
	 */
	@SerializedName("success")
	private boolean success;
	@SerializedName("userVillageFullName")
	private String userVillageFullName;

	public String getErrMsg() {
		return errMsg;
	}

	public String getIsAuthRealname() {
		return isAuthRealname;
	}

	public String getUserAvatarUrl() {
		return userAvatarUrl;
	}

	public String getUserGbsqUId() {
		return userGbsqUId;
	}

	public String getUserIdCardNum() {
		return userIdCardNum;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public String getUserPhoneNum() {
		return userPhoneNum;
	}

	public String getUserQQId() {
		return userQQId;
	}

	public String getUserSinaWeiboId() {
		return userSinaWeiboId;
	}

	public String getUserVillageFullName() {
		return userVillageFullName;
	}

	public String getUserWeChatId() {
		return userWeChatId;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setIsAuthRealname(String isAuthRealname) {
		this.isAuthRealname = isAuthRealname;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setUserAvatarUrl(String userAvatarUrl) {
		this.userAvatarUrl = userAvatarUrl;
	}

	public void setUserGbsqUId(String userGbsqUId) {
		this.userGbsqUId = userGbsqUId;
	}

	public void setUserIdCardNum(String userIdCardNum) {
		this.userIdCardNum = userIdCardNum;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public void setUserPhoneNum(String userPhoneNum) {
		this.userPhoneNum = userPhoneNum;
	}

	public void setUserQQId(String userQQId) {
		this.userQQId = userQQId;
	}

	public void setUserSinaWeiboId(String userSinaWeiboId) {
		this.userSinaWeiboId = userSinaWeiboId;
	}

	public void setUserVillageFullName(String userVillageFullName) {
		this.userVillageFullName = userVillageFullName;
	}

	public void setUserWeChatId(String userWeChatId) {
		this.userWeChatId = userWeChatId;
	}

}
