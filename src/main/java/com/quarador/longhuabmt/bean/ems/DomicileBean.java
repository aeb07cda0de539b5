/*
 * Pairs a domicile code with its display name, each read by Gson from the matching JSON key and
 * held as a string, so a code keeps its digits exactly as sent.
 */
package com.quarador.longhuabmt.bean.ems;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DomicileBean implements Serializable {

    /**
     * Pinned serialization version for stored instances.
     */
    private static final long serialVersionUID = 2879406296708070880L;

    @SerializedName("domicileCode")
    private String domicileCode;

    @SerializedName("domicileName")
    private String domicileName;

    public String getDomicileCode() {
        return domicileCode;
    }

    public String getDomicileName() {
        return domicileName;
    }

    public void setDomicileCode(String domicileCode) {
        this.domicileCode = domicileCode;
    }

    public void setDomicileName(String domicileName) {
        this.domicileName = domicileName;
    }
}
