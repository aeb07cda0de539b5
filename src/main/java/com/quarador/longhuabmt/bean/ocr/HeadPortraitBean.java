package com.quarador.longhuabmt.bean.ocr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Head portrait cut from the front side of an ID card by OCR.
 */
public class HeadPortraitBean implements Serializable {
    /**
     * Pinned so a serialized bean still reads back after the class is recompiled.
     */
    private static final long serialVersionUID = -2893011482960365113L;
    /**
     * Base64 of the portrait image.
     */
    @SerializedName("image")
    private String image;

    public String getImage() {
        return this.image;
    }
}
