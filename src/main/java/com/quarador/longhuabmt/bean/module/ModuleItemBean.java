/*
 * Describes one entry of a module, bound by Gson from JSON keys named exactly like its fields.
 * Items can nest through moduleItemList, so code walking the items must stop where that list is
 * null, which it stays whenever the JSON lacks the key.
 */
package com.quarador.longhuabmt.bean.module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModuleItemBean implements Serializable {
    private static final long serialVersionUID = 834619626337672029L;
    @SerializedName("moduleItemIcon")
    private int moduleItemIcon;
    @SerializedName("moduleItemId")
    private String moduleItemId;
    @SerializedName("moduleItemLabel")
    private String moduleItemLabel;
    @SerializedName("moduleItemList")
    private List<ModuleItemBean> moduleItemList;

    public int getModuleItemIcon() {
        return this.moduleItemIcon;
    }

    public String getModuleItemId() {
        return this.moduleItemId;
    }

    public String getModuleItemLabel() {
        return this.moduleItemLabel;
    }

    /**
     * Hands back the stored list itself, so edits by the caller change this item's children.
     */
    public List<ModuleItemBean> getModuleItemList() {
        return this.moduleItemList;
    }

    public void setModuleItemIcon(int moduleItemIcon) {
        this.moduleItemIcon = moduleItemIcon;
    }

    public void setModuleItemId(String moduleItemId) {
        this.moduleItemId = moduleItemId;
    }

    public void setModuleItemLabel(String moduleItemLabel) {
        this.moduleItemLabel = moduleItemLabel;
    }

    public void setModuleItemList(List<ModuleItemBean> moduleItemList) {
        this.moduleItemList = moduleItemList;
    }
}
