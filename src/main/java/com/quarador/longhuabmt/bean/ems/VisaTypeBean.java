package com.quarador.longhuabmt.bean.ems;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A code and display-name pair for a visa type entry.
 */
public class VisaTypeBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored or passed instances readable after recompiling, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -3124568407915530872L;

    @SerializedName("typeCode")
    private String typeCode;

    @SerializedName("typeName")
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
