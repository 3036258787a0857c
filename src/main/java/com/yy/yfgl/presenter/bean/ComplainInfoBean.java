/*
 * Carries one complaint record: description, type, address, contact details, handling details,
 * attachments and a numeric state. It is Serializable; serializing a non-empty attachment list
 * also requires AttFileInfoBean to be serializable, or Java serialization throws
 * NotSerializableException. The text status in statue and the numeric stateCode are separate
 * fields, and no setter keeps them in step. Every accessor reads or writes its field directly,
 * with no checks.
 */
package com.yy.yfgl.presenter.bean;

import com.yy.yfgl.data.net.model.AttFileInfoBean;

import java.io.Serializable;
import java.util.List;

public class ComplainInfoBean implements Serializable {
    /**
     * Codes stored in stateCode. They are not contiguous, since 9 follows 3, so they cannot serve
     * as array indexes or as a range.
     */
    public static final int TYPE_WAIT = 1;
    public static final int TYPE_HANDLING = 2;
    public static final int TYPE_HANDLED = 3;
    public static final int TYPE_CANCEL = 9;

    private String id;//记录id
    private String describe;//描述性文字
    private String timeStr;//时间字符串
    private String statue;//状态
    private String typeStr;//类型
    private String address;//地址
    private String tsflCode;//投诉分类编码
    /**
     * Long timestamps default to 0 when never set, so 0 stands for absent.
     */
    private long createTime;//创建时间
    private String connectName;//联系人
    private String connectPhone;//联系电话
    /**
     * handleTime and handleFinishTime are independent, and nothing checks that one comes before
     * the other.
     */
    private long handleTime;//处理时间
    private long handleFinishTime;//处理完成时间
    private String handleUserName;//经办人姓名
    private String handleId;
    private String reportUserId;
    private String handleTypeStr;
    private String handleResult;//处理结果

    /**
     * Null until set. The getter returns the same list object, so callers that change it change
     * this bean.
     */
    private List<AttFileInfoBean> attachmentFiles;//附件集合

    /**
     * Compare with the TYPE_* constants above. The default 0 matches none of them.
     */
    private int stateCode;//1-待处理，2-处理中，3-已处理,9-已取消

    /**
     * No constants in this class define the allowed values.
     */
    private int actionType;//操作类型

    public int getActionType() {
        return actionType;
    }

    public String getAddress() {
        return address;
    }

    public List<AttFileInfoBean> getAttachmentFiles() {
        return attachmentFiles;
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

    /**
     * Text status, separate from getStateCode; the two can disagree.
     */
    public String getStatue() {
        return statue;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTsflCode() {
        return tsflCode;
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
     * Stores the caller's list reference as is, without copying.
     */
    public void setAttachmentFiles(List<AttFileInfoBean> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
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

    public void setTsflCode(String tsflCode) {
        this.tsflCode = tsflCode;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
