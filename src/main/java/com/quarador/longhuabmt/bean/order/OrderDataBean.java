/*
 * Describes one order entry inside an order reply, filled by Gson from the JSON keys given in its
 * @SerializedName annotations.
 */
package com.quarador.longhuabmt.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDataBean implements Serializable {
	@SerializedName("classification")
	private String classification;
	@SerializedName("id")
	private String id;
	@SerializedName("instate")
	private int instate;
	@SerializedName("starttime")
	private String starttime;
	@SerializedName("typeInform")
	private String typeInform;

	public String getClassification() {
		return classification;
	}

	public String getId() {
		return id;
	}

	public int getInstate() {
		return instate;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getTypeInform() {
		return typeInform;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInstate(int instate) {
		this.instate = instate;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setTypeInform(String typeInform) {
		this.typeInform = typeInform;
	}
}
