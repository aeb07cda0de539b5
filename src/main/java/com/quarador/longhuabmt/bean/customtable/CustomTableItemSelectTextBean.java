/*
 * Wraps one selectable option string, parsed by Gson from the selectText key, as an element of the
 * selectTexts list on a table item.
 */
package com.quarador.longhuabmt.bean.customtable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomTableItemSelectTextBean implements Serializable {

    private static final long serialVersionUID = 6947234796021587573L;

    @SerializedName("selectText")
    private String selectText;

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }
}
