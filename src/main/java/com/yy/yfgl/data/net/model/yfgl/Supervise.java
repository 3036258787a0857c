/*
 * Holds one supervision record as plain mutable fields: a supervision id and level, five region
 * levels (province, city, county, country, village) that each pair an integer code with a display
 * name, a soft-delete flag, and creator and updater audit fields. Every getter and setter reads or
 * writes its field directly with no checks or conversion, so any field stays null until it is set.
 * toString prints the ids, region codes and audit values but none of the region name fields.
 */
package com.yy.yfgl.data.net.model.yfgl;

public class Supervise {

    /**
     * getSerialVersionUID returns its own literal 1L rather than reading this constant, so a
     * change here must be repeated there to keep the two in step.
     */
    private static final long serialVersionUID = 1L;
    private Integer createMan; // 创建者ID

    private Long createTime; // 创建时间

    /**
     * An Integer rather than a primitive, so a record whose flag was never set reads back as null
     * rather than 0.
     */
    private Integer isDel; // 是否已删除

    private Integer regionCity;  // city 地市区划id

    private String regionCityName; // city 地市区划名称

    /**
     * Paired with regionCountryName like the other region codes; toString prints this code but
     * never its name.
     */
    private Integer regionCountry;

    private String regionCountryName;

    private Integer regionCounty; // county 区县代码

    private String regionCountyName;  // county 区县名称

    private Integer regionProvince;  // province 省级区域编码

    private String regionProvinceName;  // province 省级区域名称

    private Integer regionVillage;  // village 乡镇代码

    private String regionVillageName;  // village 乡镇名称

    private Integer superviseId;  // supervise_id

    /**
     * Kept as free text; nothing in this class limits which level strings are accepted.
     */
    private String superviseLevel; // supervise_level

    private Integer updateMan;  // 修改者ID

    /**
     * A boxed Long like createTime, so an unset update time stays null and is printed as null.
     */
    private Long updateTime;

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

    public Integer getSuperviseId() {
        return superviseId;
    }

    public String getSuperviseLevel() {
        return superviseLevel;
    }

    public Integer getUpdateMan() {
        return updateMan;
    }

    public Long getUpdateTime() {
        return updateTime;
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

    public void setSuperviseId(Integer superviseId) {
        this.superviseId = superviseId;
    }

    public void setSuperviseLevel(String superviseLevel) {
        this.superviseLevel = superviseLevel;
    }

    public void setUpdateMan(Integer updateMan) {
        this.updateMan = updateMan;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // String concatenation turns each unset field into the text null, so a fresh record prints
        // superviseId=null, isDel=null and so on; the five name fields are left out.
        return "Supervise{" +
                ", superviseId=" + superviseId +
                ", superviseLevel=" + superviseLevel +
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
                '}';
    }

    /**
     * Returns the literal 1L on its own, independent of the serialVersionUID field.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }
}
