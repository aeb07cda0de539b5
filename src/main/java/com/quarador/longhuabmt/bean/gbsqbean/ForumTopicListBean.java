/*
 * One page of forum topics read by Gson. success and errMsg report the outcome, dataCount and
 * dataEnd come straight from the response, and dataArray holds the ForumTopicBean entries.
 */
package com.quarador.longhuabmt.bean.gbsqbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForumTopicListBean implements Serializable {
    private static final long serialVersionUID = -5363274067825148067L;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("success")
    private boolean success;

    @SerializedName("dataCount")
    private int dataCount;

    @SerializedName("dataEnd")
    private boolean dataEnd;

    @SerializedName("dataArray")
    private List<ForumTopicBean> dataArray;

    /**
     * Left null when the JSON lacks dataArray, so callers must check it before looping.
     */
    public List<ForumTopicBean> getDataArray() {
        return dataArray;
    }

    public int getDataCount() {
        return dataCount;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * False unless the response sends dataEnd as true, because a missing boolean defaults to
     * false. It is not derived from the list.
     */
    public boolean isDataEnd() {
        return dataEnd;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDataArray(List<ForumTopicBean> dataArray) {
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
