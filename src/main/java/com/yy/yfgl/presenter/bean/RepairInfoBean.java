/*
 * Holds one repair request as a serializable record: who reported it, how to reach them, what and
 * where the problem is, how far handling has gone, who handles it, when, with what result, and any
 * attachments. Every setter only stores its argument and every getter only returns the field. No
 * method derives one field from another, so paired values such as a code and its text, or a
 * timestamp and its display string, stay consistent only if callers set both.
 */
package com.yy.yfgl.presenter.bean;

import com.yy.yfgl.data.net.model.AttFileInfoBean;

import java.io.Serializable;
import java.util.List;

public class RepairInfoBean implements Serializable {

    /**
     * These four constants use the same values 1, 2, 3 and 9 listed on actionType and stateCode.
     * Nothing in this class checks the fields against them, so any int can be stored.
     */
    public static final int TYPE_WAIT = 1;
    public static final int TYPE_HANDLING = 2;
    public static final int TYPE_HANDLED = 3;
    public static final int TYPE_CANCEL = 9;

    private String id;
    private String bxflCode;
    private String reportUserId;
    private String connectName;
    private String connectPhone;
    private String describe;
    private String address;
    /**
     * Defaults to 0 until set, and 0 matches none of the TYPE_ constants.
     */
    private int actionType;//1、申请，2、采纳，3、完成,9现场撤销
    /**
     * Stored apart from actionType. Setting one never changes the other, so a caller updating
     * progress must decide which field, or both, to write.
     */
    private int stateCode;//1、申请，2、采纳，3、完成,9现场撤销
    /**
     * Free text kept beside stateCode and never computed from it.
     */
    private String statue;
    private String handleId;
    private String handleUserName;
    /**
     * Raw long held separately from timeStr. Changing one leaves the other as it was.
     */
    private long createTime;
    private String timeStr;
    private long handleTime;
    private String handleTypeStr;
    private String typeStr;
    private String handleResult;
    private long handleFinishTime;
    /**
     * Null until setAttachmentFiles is called. Java serialization writes this list with the rest
     * of the object, so the list and its elements must be serializable for writing to succeed.
     */
    private List<AttFileInfoBean> attachmentFiles;

    public int getActionType() {
        return actionType;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<AttFileInfoBean> getAttachmentFiles() {
        return attachmentFiles;
    }

    public String getBxflCode() {
        return bxflCode;
    }

    public String getConnectName() {
        return connectName;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public long getHandleFinishTime() {
        return handleFinishTime;
    }

    public String getHandleId() {
        return handleId;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public String getHandleTypeStr() {
        return handleTypeStr;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getId() {
        return id;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getStatue() {
        return statue;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setAttachmentFiles(List<AttFileInfoBean> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
    }

    public void setBxflCode(String bxflCode) {
        this.bxflCode = bxflCode;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setHandleFinishTime(long handleFinishTime) {
        this.handleFinishTime = handleFinishTime;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }

    public void setHandleTypeStr(String handleTypeStr) {
        this.handleTypeStr = handleTypeStr;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
