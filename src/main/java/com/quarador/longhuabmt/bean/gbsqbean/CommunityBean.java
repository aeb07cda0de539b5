package com.quarador.longhuabmt.bean.gbsqbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 社区概况
 */
public class CommunityBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after changes that leave the
	 * fields compatible.
	 */
	private static final long serialVersionUID = 4602713985519467218L;
	/**
	 * Gson fills each field from the JSON key of the same name; a key the response lacks leaves
	 * its field null.
	 */
	@SerializedName("communityName")
	private String communityName;
	@SerializedName("description")
	private String description;
	@SerializedName("address")
	private String address;
	@SerializedName("contactPerson")
	private String contactPerson;
	@SerializedName("contactNumber")
	private String contactNumber;
	@SerializedName("workTime")
	private String workTime;

	public String getCommunityName() {
		return communityName;
	}

	public String getDescription() {
		return description;
	}

	public String getAddress() {
		return address;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getWorkTime() {
		return workTime;
	}
}
