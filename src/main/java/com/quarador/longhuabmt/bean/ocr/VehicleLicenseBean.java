/*
 * Holds eleven string fields from a JSON object, bound by Gson through SerializedName keys that
 * match the field names exactly. Values, including the register and issue dates, are kept as the
 * raw text from the JSON. Nothing is parsed, normalised or checked, and any key missing from the
 * input leaves its field null. The class is a plain store: every setter overwrites without checks,
 * and every getter returns what was last set or parsed.
 */
package com.quarador.longhuabmt.bean.ocr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleLicenseBean implements Serializable {
    /**
     * Kept fixed so copies serialized earlier still deserialize; altering it makes them fail with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = -218460969941627179L;
    /**
     * Each annotation pins the JSON key, so a Java-side rename leaves the wire format unchanged,
     * while changing the annotation string breaks binding for existing input.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("issue_date")
    private String issue_date;
    /**
     * type and vehicle_license_main_vehicle_type are separate keys read into separate fields, and
     * neither is derived from the other.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("vehicle_license_main_engine_no")
    private String vehicle_license_main_engine_no;
    @SerializedName("vehicle_license_main_model")
    private String vehicle_license_main_model;
    @SerializedName("vehicle_license_main_owner")
    private String vehicle_license_main_owner;
    @SerializedName("vehicle_license_main_plate_num")
    private String vehicle_license_main_plate_num;
    /**
     * Stored as received text, so comparing dates means parsing this string elsewhere.
     */
    @SerializedName("vehicle_license_main_register_date")
    private String vehicle_license_main_register_date;
    @SerializedName("vehicle_license_main_user_character")
    private String vehicle_license_main_user_character;
    @SerializedName("vehicle_license_main_vehicle_type")
    private String vehicle_license_main_vehicle_type;
    /**
     * Like plate_num and engine_no, this value is kept exactly as given, with no trimming or
     * change of case.
     */
    @SerializedName("vehicle_license_main_vin")
    private String vehicle_license_main_vin;

    public String getAddress() {
        return this.address;
    }

    public String getIssue_date() {
        return this.issue_date;
    }

    public String getType() {
        return this.type;
    }

    public String getVehicle_license_main_engine_no() {
        return this.vehicle_license_main_engine_no;
    }

    public String getVehicle_license_main_model() {
        return this.vehicle_license_main_model;
    }

    public String getVehicle_license_main_owner() {
        return this.vehicle_license_main_owner;
    }

    public String getVehicle_license_main_plate_num() {
        return this.vehicle_license_main_plate_num;
    }

    public String getVehicle_license_main_register_date() {
        return this.vehicle_license_main_register_date;
    }

    public String getVehicle_license_main_user_character() {
        return this.vehicle_license_main_user_character;
    }

    public String getVehicle_license_main_vehicle_type() {
        return this.vehicle_license_main_vehicle_type;
    }

    /**
     * Returns the string last bound or set, which may be null.
     */
    public String getVehicle_license_main_vin() {
        return this.vehicle_license_main_vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicle_license_main_engine_no(String vehicle_license_main_engine_no) {
        this.vehicle_license_main_engine_no = vehicle_license_main_engine_no;
    }

    public void setVehicle_license_main_model(String vehicle_license_main_model) {
        this.vehicle_license_main_model = vehicle_license_main_model;
    }

    public void setVehicle_license_main_owner(String vehicle_license_main_owner) {
        this.vehicle_license_main_owner = vehicle_license_main_owner;
    }

    public void setVehicle_license_main_plate_num(String vehicle_license_main_plate_num) {
        this.vehicle_license_main_plate_num = vehicle_license_main_plate_num;
    }

    public void setVehicle_license_main_register_date(String vehicle_license_main_register_date) {
        this.vehicle_license_main_register_date = vehicle_license_main_register_date;
    }

    public void setVehicle_license_main_user_character(String vehicle_license_main_user_character) {
        this.vehicle_license_main_user_character = vehicle_license_main_user_character;
    }

    public void setVehicle_license_main_vehicle_type(String vehicle_license_main_vehicle_type) {
        this.vehicle_license_main_vehicle_type = vehicle_license_main_vehicle_type;
    }

    /**
     * Like every other setter here, this one accepts null and stores it.
     */
    public void setVehicle_license_main_vin(String vehicle_license_main_vin) {
        this.vehicle_license_main_vin = vehicle_license_main_vin;
    }
}
