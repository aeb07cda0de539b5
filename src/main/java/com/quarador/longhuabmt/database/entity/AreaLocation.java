/*
 * Plain mutable holder for one area row, with a name and an id at each level from province through
 * city, district, street and community down to grid. AreaLocationDao.insertAll reads every field
 * through its getter and calls toString on each, so all twelve must be non-null before a list is
 * inserted. There is no village field, so that column always takes its table default.
 */
package com.quarador.longhuabmt.database.entity;

public class AreaLocation {

    private String province; // 省
    private String city; // 市
    private String district; // 区县
    private String street; // 街道
    private String community; // 社区
    /**
     * The Id fields pair one for one with the name fields above and are stored as text in the
     * matching columnId columns.
     */
    private String provinceId; // 省
    private String cityId; // 市
    private String districtId; // 区县
    private String streetId; // 街道
    private String communityId; // 社区
    /**
     * grid and gridId are written by insertAll, but neither query method reads them back.
     */
    private String grid; // 网格
    private String gridId; // 网格

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getGrid() {
        return grid;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }
}
