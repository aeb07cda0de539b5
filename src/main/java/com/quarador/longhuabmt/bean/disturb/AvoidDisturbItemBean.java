/*
 * Parsed by Gson from a response whose dataArray holds entries of this same class. One type
 * therefore serves as the wrapper that carries success and errMsg, and as each entry that carries
 * a house number, an address, a people count, remaining days, and a start and end date string. The
 * fields are plain storage, and nothing here computes how the dates relate to remainExpireDays.
 */
package com.quarador.longhuabmt.bean.disturb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AvoidDisturbItemBean implements Serializable {
    /**
     * Pinned serialization version for stored instances.
     */
    private static final long serialVersionUID = 1843857314681182988L;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("success")
    private boolean success;

    @SerializedName("remainExpireDays")
    private int remainExpireDays;

    @SerializedName("houseNum")
    private String houseNum;

    @SerializedName("peopleNum")
    private int peopleNum;

    @SerializedName("houseAddress")
    private String houseAddress;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("dataArray")
    private List<AvoidDisturbItemBean> dataArray;

    /**
     * Null when the JSON has no dataArray. The entries are the same class, so their own success
     * and errMsg read false and null when the entries omit them.
     */
    public List<AvoidDisturbItemBean> getDataArray() {
        return dataArray;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseNum() {
        return houseNum;
    }

    /**
     * peopleNum and remainExpireDays are primitive ints, so missing keys read as 0.
     */
    public int getPeopleNum() {
        return peopleNum;
    }

    public int getRemainExpireDays() {
        return remainExpireDays;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDataArray(List<AvoidDisturbItemBean> dataArray) {
        this.dataArray = dataArray;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setRemainExpireDays(int remainExpireDays) {
        this.remainExpireDays = remainExpireDays;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
