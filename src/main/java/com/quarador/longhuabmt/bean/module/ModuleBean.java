/*
 * Holds one named module parsed from JSON, with Gson mapping the keys moduleName, moduleList and
 * moduleItemList onto fields. A module can nest further modules through moduleList, forming a tree
 * that carries ModuleItemBean entries at any level; a key missing from the JSON leaves its list
 * null.
 */
package com.quarador.longhuabmt.bean.module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModuleBean implements Serializable {
    /**
     * Kept fixed so copies serialized earlier still deserialize; changing it makes them fail.
     */
    private static final long serialVersionUID = 4514836508669215936L;
    @SerializedName("moduleItemList")
    private List<ModuleItemBean> moduleItemList;
    @SerializedName("moduleList")
    private List<ModuleBean> moduleList;
    @SerializedName("moduleName")
    private String moduleName;

    public List<ModuleItemBean> getModuleItemList() {
        return moduleItemList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public List<ModuleBean> getModuleList() {
        return moduleList;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleItemList(List<ModuleItemBean> moduleItemList) {
        this.moduleItemList = moduleItemList;
    }

    public void setModuleList(List<ModuleBean> moduleList) {
        this.moduleList = moduleList;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
