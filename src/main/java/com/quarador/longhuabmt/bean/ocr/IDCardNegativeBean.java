/*
 * Holds four strings from a JSON object, bound by Gson through SerializedName so that snake_case
 * keys such as cropped_image and issue_authority fill camel-case fields. Values are stored exactly
 * as received, and absent keys leave fields null.
 */
package com.quarador.longhuabmt.bean.ocr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IDCardNegativeBean implements Serializable {
    private static final long serialVersionUID = -8018433506020157665L;
    /**
     * The image is held as one String; no conversion to bytes happens in this class.
     */
    @SerializedName("cropped_image")
    private String croppedImage;
    @SerializedName("issue_authority")
    private String issueAuthority;
    @SerializedName("type")
    private String type;
    @SerializedName("validity")
    private String validity;

    public String getCroppedImage() {
        return this.croppedImage;
    }

    public String getIssueAuthority() {
        return this.issueAuthority;
    }

    public String getType() {
        return this.type;
    }

    public String getValidity() {
        return this.validity;
    }

    public void setCroppedImage(String croppedImage) {
        this.croppedImage = croppedImage;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
