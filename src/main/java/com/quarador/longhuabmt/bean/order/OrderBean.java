/*
 * Holds one parsed order-list reply: a count, an end-of-data flag, the order entries, an error
 * message and a success flag. Gson fills each field from the JSON key named in its
 * @SerializedName, so those strings, not the field names, must match the keys in the reply.
 */
package com.quarador.longhuabmt.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderBean implements Serializable {
	private static final long serialVersionUID = -6908812674213119885L;

	@SerializedName("dataCount")
	private int dataCount;
	@SerializedName("dataEnd")
	private boolean dataEnd;
	@SerializedName("dataArray")
	private ArrayList<OrderDataBean> dataArray;
	@SerializedName("errMsg")
	private String errMsg;
	@SerializedName("success")
	private boolean success;

	public ArrayList<OrderDataBean> getDataArray() {
		return dataArray;
	}

	public int getDataCount() {
		return dataCount;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public boolean getSuccess() {
		return success;
	}

	public boolean isDataEnd() {
		return dataEnd;
	}

	public void setDataArray(ArrayList<OrderDataBean> dataArray) {
		this.dataArray = dataArray;
	}

	public void setDataCount(int dataCount) {
		this.dataCount = dataCount;
	}

	public void setDataEnd(boolean dataEnd) {
		this.dataEnd = dataEnd;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
