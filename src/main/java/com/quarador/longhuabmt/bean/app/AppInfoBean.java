/*
 * Holds an app version record that Gson parses from JSON with the keys success, errMsg,
 * versionName, versionCode and downloadLink, and exposes it through plain getters and setters that
 * do no checks.
 */
package com.quarador.longhuabmt.bean.app;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppInfoBean implements Serializable {

    /**
     * Pinned so that Java serialization can still read stored instances; changing it makes earlier
     * serialized forms fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -7254890812181573449L;

    @SerializedName("success")
    private boolean success;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("versionName")
    private String versionName;// 版本名称

    @SerializedName("versionCode")
    private int versionCode;// 版本号

    @SerializedName("downloadLink")
    private String downloadLink;// 下载链接

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * versionCode is a primitive int, so a response without that key leaves it at 0 rather than
     * null.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
