package com.quarador.longhuabmt.bean.disturb;

import com.google.gson.annotations.SerializedName;

/**
 * 居住申报/免打扰续期的结果
 */
public class ResideBean {

    /**
     * Gson sets both fields from the response; when "success" is missing it stays false and errMsg
     * stays null.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("errMsg")
    private String errMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
