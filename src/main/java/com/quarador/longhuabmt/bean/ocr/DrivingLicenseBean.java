/*
 * Holds eleven string fields from a JSON object whose keys Gson maps one to one through
 * SerializedName. Every value, dates included, stays the raw text from the JSON, and nothing is
 * parsed, checked or trimmed. A key missing from the JSON leaves its field null. The class only
 * stores and returns values, so any format rules sit with whoever reads these strings.
 */
package com.quarador.longhuabmt.bean.ocr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrivingLicenseBean implements Serializable {
    /**
     * Kept fixed so previously serialized copies still deserialize; changing it breaks them.
     */
    private static final long serialVersionUID = 8260908478225795769L;
    /**
     * Each annotation pins the JSON key, so renaming a Java field does not change what Gson reads
     * or writes.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("birthday")
    private String birthday;
    /**
     * drivetype and type are separate keys and land in separate fields.
     */
    @SerializedName("drivetype")
    private String drivetype;
    @SerializedName("driving_license_main_nationality")
    private String driving_license_main_nationality;
    @SerializedName("driving_license_main_number")
    private String driving_license_main_number;
    @SerializedName("driving_license_main_valid_for")
    private String driving_license_main_valid_for;
    /**
     * No relation between valid_from and valid_for is checked here; each is just the text as
     * received.
     */
    @SerializedName("driving_license_main_valid_from")
    private String driving_license_main_valid_from;
    /**
     * Kept in whatever text format the JSON used; no Date object is ever produced here.
     */
    @SerializedName("issue_date")
    private String issue_date;
    @SerializedName("name")
    private String name;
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

    public String getDrivetype() {
        return this.drivetype;
    }

    public String getDriving_license_main_nationality() {
        return this.driving_license_main_nationality;
    }

    public String getDriving_license_main_number() {
        return this.driving_license_main_number;
    }

    public String getDriving_license_main_valid_for() {
        return this.driving_license_main_valid_for;
    }

    public String getDriving_license_main_valid_from() {
        return this.driving_license_main_valid_from;
    }

    public String getIssue_date() {
        return this.issue_date;
    }

    public String getName() {
        return this.name;
    }

    public String getSex() {
        return this.sex;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Setters overwrite without checks, so null or empty strings are stored as given.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDrivetype(String drivetype) {
        this.drivetype = drivetype;
    }

    public void setDriving_license_main_nationality(String driving_license_main_nationality) {
        this.driving_license_main_nationality = driving_license_main_nationality;
    }

    public void setDriving_license_main_number(String driving_license_main_number) {
        this.driving_license_main_number = driving_license_main_number;
    }

    public void setDriving_license_main_valid_for(String driving_license_main_valid_for) {
        this.driving_license_main_valid_for = driving_license_main_valid_for;
    }

    public void setDriving_license_main_valid_from(String driving_license_main_valid_from) {
        this.driving_license_main_valid_from = driving_license_main_valid_from;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }
}
