/*
 * Carries a user account record: id, username, mobile, password, creator id, update time, delete
 * and job flags, mcode with sendTime, a version number, a related id with user type, and a screen
 * selection flag. The username, mobile and password setters trim surrounding whitespace and pass
 * null through unchanged; every other setter stores its argument as given. Implementing
 * Serializable lets the object go through Java serialization, with serialVersionUID fixing its
 * stream identity.
 */
package com.yy.yfgl.data.net.model.yfgl;

import java.io.Serializable;

/**
 * 用户表
 */
public class UserInfo implements Serializable {

    /**
     * Fixed value, so serialized copies stay readable after field edits; changing it makes
     * previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -3096736268081409238L;

    /**
     * id
     */
    private Integer id;

    /**
     * 用户名
     */
    private String username;

    /**
     * 手机
     */
    private String mobile;

    private String password;

    /**
     * 创建人
     */
    private Integer insertUid;

    private Long updateTime;

    /**
     * 是否删除
     */
    private Boolean isDel;

    /**
     * 是否有效
     */
    private Boolean isJob;

    private String mcode;

    private Long sendTime;

    private Integer version;

    /**
     * Paired with userType; neither is printed by toString.
     */
    private Integer relaId; // 关联的Id

    private String userType; // 用户类型

    /**
     * A primitive, so it starts as false and can never be null, unlike the Boolean isDel and isJob
     * flags.
     */
    private boolean isSelected; //选中状态

    public Integer getId() {
        return id;
    }

    public Integer getInsertUid() {
        return insertUid;
    }

    public Boolean getIsDel() {
        return isDel;
    }

    public Boolean getIsJob() {
        return isJob;
    }

    public String getMcode() {
        return mcode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public Integer getRelaId() {
        return relaId;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Accessor pair isSelected/setSelected follows the bean naming for a boolean property called
     * selected, not the isDel style getIsDel.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsertUid(Integer insertUid) {
        this.insertUid = insertUid;
    }

    public void setIsDel(Boolean isDel) {
        this.isDel = isDel;
    }

    public void setIsJob(Boolean isJob) {
        this.isJob = isJob;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public void setMobile(String mobile) {
        // Trimming means an input like " abc " is stored as "abc"; a null argument is stored as
        // null without calling trim.
        this.mobile = mobile == null ? null : mobile.trim();
    }

    public void setPassword(String password) {
        // Trimmed like username and mobile, so leading or trailing spaces in the entered text are
        // dropped before the value is kept.
        this.password = password == null ? null : password.trim();
    }

    public void setRelaId(Integer relaId) {
        this.relaId = relaId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username == null ? null : username.trim();
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // relaId, userType and isSelected are not part of this text, so two users differing only
        // in those print alike.
        return "User [id=" + id + ", username=" + username + ", mobile=" + mobile + ", email="
                + ", password=" + password + ", insertUid=" + insertUid + ", insertTime=" + ", updateTime=" + updateTime + ", isDel=" + isDel
                + ", isJob=" + isJob + ", mcode=" + mcode + ", sendTime=" + sendTime + ", version=" + version + "]";
    }
}
