/*
 * Describes one node of a table-like form parsed by Gson. Each node carries a head title and item
 * title, prefix and suffix text, an input hint and keyboard type, a content value, selectable
 * options and two image URIs. It may also hold child nodes of this same class, so a whole form
 * arrives as a tree. Values are read and written only through the getters and setters, and nothing
 * here validates or links fields.
 */
package com.quarador.longhuabmt.bean.customtable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomTableItemBean implements Serializable {

    /**
     * Pinned serialization version, so stored instances only read back while it stays unchanged.
     */
    private static final long serialVersionUID = 901321965301837928L;

    /**
     * 表格标题
     */
    @SerializedName("headTitle")
    private String headTitle;

    /**
     * 子标题
     */
    @SerializedName("itemTitle")
    private String itemTitle;

    /**
     * 子条目
     */
    @SerializedName("items")
    private List<CustomTableItemBean> items;

    /**
     * 前缀-比如输入框前面的导语文字
     */
    @SerializedName("prefixText")
    private String prefixText;

    /**
     * 后缀-比如输入框后面的单位
     */
    @SerializedName("suffixText")
    private String suffixText;

    /**
     * 类型
     */
    @SerializedName("itemType")
    private int itemType = -1;

    /**
     * 字段Key
     */
    @SerializedName("key")
    private String key;

    /**
     * 内容
     */
    @SerializedName("contentText")
    private String contentText = "";

    /**
     * 是否是底部条目(比如领取时间等)
     */
    @SerializedName("bottomItem")
    private boolean bottomItem;

    /**
     * 输入框的hintText
     */
    @SerializedName("editHintText")
    private String editHintText;
    /**
     * 输入框的键盘输入类型
     */
    @SerializedName("editInputType")
    private int editInputType;

    /**
     * 是否可以编辑内容
     */
    @SerializedName("canContentModify")
    private boolean canContentModify;

    /**
     * 选择器文本
     */
    @SerializedName("selectTexts")
    private List<CustomTableItemSelectTextBean> selectTexts;

    /**
     * 原始图片
     */
    @SerializedName("originalImageUri")
    private String originalImageUri;

    /**
     * 缩略图
     */
    @SerializedName("thumbnailImageUri")
    private String thumbnailImageUri;

    /**
     * contentText starts as an empty string, so an item whose JSON lacks the key returns "" here.
     * A JSON null for the key still sets it to null, so callers that compare content should allow
     * both.
     */
    public String getContentText() {
        return contentText;
    }

    public String getEditHintText() {
        return editHintText;
    }

    /**
     * A primitive int with no initializer, so it reads 0 when editInputType is absent from the
     * JSON.
     */
    public int getEditInputType() {
        return editInputType;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    /**
     * Starts at -1 from the field initializer, and Gson keeps that value when itemType is missing,
     * so -1 means the JSON supplied no type.
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * Child nodes of the same type, which can nest to any depth. The list is null when the JSON
     * has no items key, so a walk of the tree needs a null check at each level.
     */
    public List<CustomTableItemBean> getItems() {
        return items;
    }

    public String getKey() {
        return key;
    }

    public String getOriginalImageUri() {
        return originalImageUri;
    }

    public String getPrefixText() {
        return prefixText;
    }

    /**
     * Null when selectTexts is absent; each element wraps one option string.
     */
    public List<CustomTableItemSelectTextBean> getSelectTexts() {
        return selectTexts;
    }

    public String getSuffixText() {
        return suffixText;
    }

    public String getThumbnailImageUri() {
        return thumbnailImageUri;
    }

    /**
     * False unless bottomItem is sent as true.
     */
    public boolean isBottomItem() {
        return bottomItem;
    }

    public boolean isCanContentModify() {
        return canContentModify;
    }

    public void setBottomItem(boolean bottomItem) {
        this.bottomItem = bottomItem;
    }

    public void setCanContentModify(boolean canContentModify) {
        this.canContentModify = canContentModify;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setEditHintText(String editHintText) {
        this.editHintText = editHintText;
    }

    public void setEditInputType(int editInputType) {
        this.editInputType = editInputType;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItems(List<CustomTableItemBean> items) {
        this.items = items;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOriginalImageUri(String originalImageUri) {
        this.originalImageUri = originalImageUri;
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
    }

    public void setSelectTexts(List<CustomTableItemSelectTextBean> selectTexts) {
        this.selectTexts = selectTexts;
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
    }

    public void setThumbnailImageUri(String thumbnailImageUri) {
        this.thumbnailImageUri = thumbnailImageUri;
    }

}
