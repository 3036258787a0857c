/*
 * Holds metadata for one stored file: an id, type, display name, path and saved name, upload time
 * and uploader id, an owning company id and an integer flag. Accessors copy values in and out with
 * no checks, and pkVal exposes attId as the key. CompanyInfo keeps a list of these objects.
 */
package com.yy.yfgl.data.net.model.yfgl;

import java.io.Serializable;

/**
 * Only String, Integer and Long fields are held, so an instance can sit inside a serialized
 * CompanyInfo attachment list.
 */
public class Attachment implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer attId;
    private String attType;
    private String attName;
    private String attPath;
    private String saveName;
    private Long uploadTime;
    private Integer uploadUser;
    private Integer companyId;
    private Integer isFlag;

    public Integer getAttId() {
        return attId;
    }

    public String getAttName() {
        return attName;
    }

    public String getAttPath() {
        return attPath;
    }

    public String getAttType() {
        return attType;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getIsFlag() {
        return isFlag;
    }

    public String getSaveName() {
        return saveName;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public Integer getUploadUser() {
        return uploadUser;
    }

    /**
     * Returns attId as Serializable; the result is null until setAttId has been called.
     */
    protected Serializable pkVal() {
        return this.attId;
    }

    public void setAttId(Integer attId) {
        this.attId = attId;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public void setAttPath(String attPath) {
        this.attPath = attPath;
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setIsFlag(Integer isFlag) {
        this.isFlag = isFlag;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUploadUser(Integer uploadUser) {
        this.uploadUser = uploadUser;
    }

    @Override
    public String toString() {
        // Lists all nine instance fields, each after a leading comma, so output reads Attachment{,
        // attId=5, attType=null, ...}.
        return "Attachment{" +
        ", attId=" + attId +
        ", attType=" + attType +
        ", attName=" + attName +
        ", attPath=" + attPath +
        ", saveName=" + saveName +
        ", uploadTime=" + uploadTime +
        ", uploadUser=" + uploadUser +
        ", companyId=" + companyId +
        ", isFlag=" + isFlag +
        "}";
    }
}
