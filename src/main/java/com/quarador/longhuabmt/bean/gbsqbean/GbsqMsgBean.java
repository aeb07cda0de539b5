/*
 * Carries a Gson-parsed result with success and errMsg, a hasaccount flag, string ids for a
 * community and a user, and a user name.
 */
package com.quarador.longhuabmt.bean.gbsqbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GbsqMsgBean implements Serializable {
    private static final long serialVersionUID = -6420727921398489375L;

    /**
     * The key is all lowercase hasaccount, unlike the camelCase keys beside it. Gson compares keys
     * case-sensitively, so this name must match the JSON exactly.
     */
    @SerializedName("hasaccount")
    private boolean hasaccount;

    @SerializedName("success")
    private boolean success;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("communityId")
    private String communityId;

    @SerializedName("gbsqUId")
    private String gbsqUId;

    @SerializedName("gbsqUserName")
    private String gbsqUserName;

    public String getCommunityId() {
        return communityId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getGbsqUId() {
        return gbsqUId;
    }

    public String getGbsqUserName() {
        return gbsqUserName;
    }

    /**
     * Returns the same success field as isSuccess, so both accessors always agree. Gson reads and
     * writes the field directly and uses neither accessor.
     */
    public boolean getSuccess() {

        return success;
    }

    public boolean isHasaccount() {
        return hasaccount;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setGbsqUId(String gbsqUId) {
        this.gbsqUId = gbsqUId;
    }

    public void setGbsqUserName(String gbsqUserName) {
        this.gbsqUserName = gbsqUserName;
    }

    public void setHasaccount(boolean hasaccount) {
        this.hasaccount = hasaccount;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
