/*
 * Holds one agent record as plain mutable state: an id, a level string, five numeric region codes
 * from province down to village with a display name for each, a deletion marker, and creator and
 * updater ids with Long timestamps. Every accessor reads or writes its field directly, with no
 * validation, defaulting or copying, so any value, including null, is stored as given. toString
 * renders the id, level, region codes and audit fields but leaves out the five region name fields.
 */
package com.yy.yfgl.data.net.model.yfgl;

public class Agent {

    private static final long serialVersionUID = 1L;

    /**
     * Fields use wrapper types, so a value that was never set stays null rather than defaulting to
     * 0; callers unboxing them into int or long must check for null first or get a
     * NullPointerException.
     */
    private Integer agentId;
    private String agentLevel;
    /**
     * Region codes and their names are independent fields: setting a code does not fill in the
     * matching name, so the two must be set together to stay consistent.
     */
    private Integer regionProvince;
    private Integer regionCity;
    private Integer regionCounty;
    private Integer regionCountry;
    private Integer regionVillage;
    private Integer isDel;
    private Integer createMan;
    private Long createTime;
    private Integer updateMan;
    private Long updateTime;

    /**
     * Display names for the region codes above; they are not part of toString, so logged output
     * shows only the numeric codes.
     */
    private String regionProvinceName;
    private String regionCityName;
    private String regionCountyName;
    private String regionCountryName;
    private String regionVillageName;

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public Integer getCreateMan() {
        return createMan;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public Integer getRegionCity() {
        return regionCity;
    }

    public String getRegionCityName() {
        return regionCityName;
    }

    public Integer getRegionCountry() {
        return regionCountry;
    }

    public String getRegionCountryName() {
        return regionCountryName;
    }

    public Integer getRegionCounty() {
        return regionCounty;
    }

    public String getRegionCountyName() {
        return regionCountyName;
    }

    public Integer getRegionProvince() {
        return regionProvince;
    }

    public String getRegionProvinceName() {
        return regionProvinceName;
    }

    public Integer getRegionVillage() {
        return regionVillage;
    }

    public String getRegionVillageName() {
        return regionVillageName;
    }

    public Integer getUpdateMan() {
        return updateMan;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }



    public void setCreateMan(Integer createMan) {
        this.createMan = createMan;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setRegionCity(Integer regionCity) {
        this.regionCity = regionCity;
    }

    public void setRegionCityName(String regionCityName) {
        this.regionCityName = regionCityName;
    }

    public void setRegionCountry(Integer regionCountry) {
        this.regionCountry = regionCountry;
    }

    public void setRegionCountryName(String regionCountryName) {
        this.regionCountryName = regionCountryName;
    }

    public void setRegionCounty(Integer regionCounty) {
        this.regionCounty = regionCounty;
    }

    public void setRegionCountyName(String regionCountyName) {
        this.regionCountyName = regionCountyName;
    }

    public void setRegionProvince(Integer regionProvince) {
        this.regionProvince = regionProvince;
    }

    public void setRegionProvinceName(String regionProvinceName) {
        this.regionProvinceName = regionProvinceName;
    }

    public void setRegionVillage(Integer regionVillage) {
        this.regionVillage = regionVillage;
    }

    public void setRegionVillageName(String regionVillageName) {
        this.regionVillageName = regionVillageName;
    }

    public void setUpdateMan(Integer updateMan) {
        this.updateMan = updateMan;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static accessor for the class constant; it returns 1 regardless of any instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Each entry begins with a comma, so the result reads like Agent{, agentId=7,
        // agentLevel=null, regionProvince=11, ...}; null fields print as the text null because
        // string concatenation converts them.
        return "Agent{" +
        ", agentId=" + agentId +
        ", agentLevel=" + agentLevel +
        ", regionProvince=" + regionProvince +
        ", regionCity=" + regionCity +
        ", regionCounty=" + regionCounty +
        ", regionCountry=" + regionCountry +
        ", regionVillage=" + regionVillage +
        ", isDel=" + isDel +
        ", createMan=" + createMan +
        ", createTime=" + createTime +
            ", updateMan=" + updateMan +
        ", updateTime=" + updateTime +
        "}";
    }
}
