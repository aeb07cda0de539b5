/*
 * Holds fields that Gson parses from a JSON object: eight are strings, and head_portrait is a
 * nested HeadPortraitBean object. SerializedName maps snake_case keys such as id_number and
 * cropped_image onto camel-case fields, so the Java names can change without changing the JSON. No
 * value is parsed or validated; birthday and idNumber stay raw text, and missing keys leave fields
 * null.
 */
package com.quarador.longhuabmt.bean.ocr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IDCardPositiveBean implements Serializable {
    private static final long serialVersionUID = 7777449430075504357L;
    @SerializedName("address")
    private String address;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("cropped_image")
    private String croppedImage;
    /**
     * Bound as a nested object, so by default Gson expects a JSON object under head_portrait; when
     * the key is absent this stays null and callers must check before use.
     */
    @SerializedName("head_portrait")
    private HeadPortraitBean headPortrait;
    @SerializedName("id_number")
    private String idNumber;
    @SerializedName("name")
    private String name;
    @SerializedName("people")
    private String people;
    @SerializedName("sex")
    private String sex;
    @SerializedName("type")
    private String type;

    public String getAddress() {
        return this.address;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCroppedImage() {
        return this.croppedImage;
    }

    /**
     * Returns the held nested object itself, so edits made through it change this bean.
     */
    public HeadPortraitBean getHeadPortrait() {
        return this.headPortrait;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public String getName() {
        return this.name;
    }

    public String getPeople() {
        return this.people;
    }

    public String getSex() {
        return this.sex;
    }

    public String getType() {
        return this.type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCroppedImage(String croppedImage) {
        this.croppedImage = croppedImage;
    }

    public void setHeadPortrait(HeadPortraitBean headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }
}
