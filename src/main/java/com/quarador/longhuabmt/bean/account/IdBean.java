/*
 * Gson model for a reply that carries two ids, userId and gbsqUid, together with a success flag
 * and errMsg. Each field maps to the JSON key named in its @SerializedName. Serializable lets the
 * bean be passed in an Intent or Bundle.
 */
package com.quarador.longhuabmt.bean.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @组件名称：获取两种id的Bean类
 */
public class IdBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = -4595909565657353432L;
	@SerializedName("errMsg")
	private String errMsg;
	@SerializedName("userId")
	private String userId;
	@SerializedName("gbsqUid")
	private String gbsqUid;
	/**
	 * A reply without a success key leaves this false.
	 */
	@SerializedName("success")
	private boolean success;

	public String getErrMsg() {
		return errMsg;
	}

	public String getGbsqUid() {
		return gbsqUid;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setGbsqUid(String gbsqUid) {
		this.gbsqUid = gbsqUid;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
