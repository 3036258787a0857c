/*
 * Holds one app version record: an id, an OS type string, a version string, a forced-update
 * marker, an update URL and release text, plus deletion and audit fields. Accessors read and write
 * fields directly with no checks, and pkVal exposes versionId as the record's key.
 */
package com.yy.yfgl.data.net.model.yfgl;

import java.io.Serializable;

/**
 * Every field is a String, Integer or Long, all of which are serializable, so instances serialize
 * with no extra handling.
 */
public class AppVersionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer versionId;
    private String osType;
    private String appVersion;
    /**
     * forceUpdate is an Integer, not a boolean; this class attaches no meaning to particular
     * values, and a missing value stays null.
     */
    private Integer forceUpdate;
    private String updateUrl;
    private Integer isDel;
    private Integer createMan;
    private Long createTime;
    private Integer updateMan;
    private Long updateTime;
    private String updateContent;


    public String getAppVersion() {
        return appVersion;
    }

    public Integer getCreateMan() {
        return createMan;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public String getOsType() {
        return osType;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public Integer getUpdateMan() {
        return updateMan;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public Integer getVersionId() {
        return versionId;
    }

    /**
     * Returns versionId boxed as Serializable; it is null until setVersionId is called, and being
     * protected it is reachable only from subclasses and this package.
     */
    protected Serializable pkVal() {
        return this.versionId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreateMan(Integer createMan) {
        this.createMan = createMan;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateMan(Integer updateMan) {
        this.updateMan = updateMan;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        // Includes all eleven instance fields in declaration order, each after a leading comma,
        // e.g. AppVersionInfo{, versionId=3, osType=null, ...}.
        return "AppVersionInfo{" +
        ", versionId=" + versionId +
        ", osType=" + osType +
        ", appVersion=" + appVersion +
        ", forceUpdate=" + forceUpdate +
        ", updateUrl=" + updateUrl +
        ", isDel=" + isDel +
        ", createMan=" + createMan +
        ", createTime=" + createTime +
        ", updateMan=" + updateMan +
        ", updateTime=" + updateTime +
        ", updateContent=" + updateContent +
        "}";
    }
}
