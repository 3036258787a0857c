/*
 * Holds one record as a plain bean: each private field has a matching getter that returns it and a
 * setter that stores the argument, with no validation, defaults or derived values. The fields
 * cover inspection details (check time, checker, location, category, level, description),
 * rectification details (progress, type, deadline, finish time, responsible person and department,
 * funding, attachments, before and after images), receipt details and audit fields. Every field
 * uses a wrapper or reference type, so a new instance has every value null until a setter runs.
 * The only logic is toString, which prints a fixed subset of the fields for logging.
 */
package com.yy.yfgl.data.net.model.yfgl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Serializable so instances can go through Java object serialization; when an
 * attachment list is non-null, that succeeds only if the list implementation and every Attachment
 * element in it are serializable as well.
 */
public class HiddanInfo implements Serializable {

    /**
     * Fixed version stamp checked on deserialization; if it is changed, streams written with the
     * old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    
    /**
     * Nullable Integer key; getHiddanId returns null until setHiddanId is called, so unboxing the
     * result to int without a null check throws NullPointerException.
     */
    private Integer hiddanId;//主键
    private String receiveState;
    private String receiveManId;
    private String receiveMan;//接收人
    private String receiveManPhone;
    private String companyName;//单位名称
    private String receiveResult;
    private Integer companyId;//车间id
    /**
     * Times here are nullable Long values with no unit, zone or range enforced by this class; the
     * same holds for receiveDate, rectifyDeadline, rectifyFinishDate, createTime and updateTime,
     * and nothing checks that a finish time comes after a deadline.
     */
    private Long checkTime;//检查时间
    /**
     * Person ids use mixed types: checkManId and receiveManId are String while rectifyDutyManId,
     * createMan and updateMan are Integer, so comparing one kind with the other needs an explicit
     * conversion.
     */
    private String checkManId;
    private String checkId;
    private String checkMan;//检查人
    private Long receiveDate;//接收时间
    private String hiddanAddr;//隐患地点
    private String hiddanState;//隐患状态
    /**
     * extraPlanAtt and extraPlanAttList are separate fields and no setter keeps one in step with
     * the other; a caller that changes one must update the other itself. The same applies to
     * rectifyStepAtt, rectifyBeforeImg and rectifyAfterImg with their lists.
     */
    private String extraPlanAtt;//专项方案附件
    private String rectifyStepAtt;//整改措施附件
    private String rectifyBeforeImg;//整改前图片
    /**
     * List fields are stored by reference: the setter keeps the caller's list and the getter hands
     * back that same instance, so an element added through either side shows up in this object
     * too.
     */
    private List<Attachment> rectifyBeforeImgList;
    private List<Attachment> rectifyAfterImgList;
    private String rectifyAfterImg;//整改后图片
    private String hiddanSort;//隐患分类
    private String hiddanLevel;//隐患级别
    private String hiddanDescribe;//隐患描述
    private String hiddanPosition;//隐患部位
    //整改要求
    private String rectifyState;//整改进度
    private String rectifyType;//整改分类
    private Long rectifyDeadline;//整改期限
    private Long rectifyFinishDate;//整改完成时间
    private String rectifyDutyMan;//整改责任人
    private String rectifyManPhone;//整改责任人联系电话
    private String rectifyDutyDept;//整改责任部门
    /**
     * BigDecimal keeps decimal amounts exact, for example 0.1 added to 0.2 gives exactly 0.3, and
     * being immutable it can be returned directly from the getter; the field may still be null.
     */
    private BigDecimal rectifyMoney;//整改经费
    private Integer rectifyDutyManId;
    private List<Attachment> rectifyStepAttList;
    private List<Attachment> extraPlanAttList;
    private Integer isDel;
    private Integer createMan;
    private Long createTime;
    private Integer updateMan;
    private Long updateTime;

    public String getCheckId() {
        return checkId;
    }

    public String getCheckMan() {
        return checkMan;
    }

    public String getCheckManId() {
        return checkManId;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getCreateMan() {
        return createMan;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getExtraPlanAtt() {
        return extraPlanAtt;
    }

    public List<Attachment> getExtraPlanAttList() {
        return extraPlanAttList;
    }

    public String getHiddanAddr() {
        return hiddanAddr;
    }

    public String getHiddanDescribe() {
        return hiddanDescribe;
    }

    public Integer getHiddanId() {
        return hiddanId;
    }

    public String getHiddanLevel() {
        return hiddanLevel;
    }

    public String getHiddanPosition() {
        return hiddanPosition;
    }

    public String getHiddanSort() {
        return hiddanSort;
    }

    public String getHiddanState() {
        return hiddanState;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public Long getReceiveDate() {
        return receiveDate;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManId() {
        return receiveManId;
    }

    public String getReceiveManPhone() {
        return receiveManPhone;
    }

    public String getReceiveResult() {
        return receiveResult;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public String getRectifyAfterImg() {
        return rectifyAfterImg;
    }

    public List<Attachment> getRectifyAfterImgList() {
        return rectifyAfterImgList;
    }

    public String getRectifyBeforeImg() {
        return rectifyBeforeImg;
    }

    public List<Attachment> getRectifyBeforeImgList() {
        return rectifyBeforeImgList;
    }

    public Long getRectifyDeadline() {
        return rectifyDeadline;
    }

    public String getRectifyDutyDept() {
        return rectifyDutyDept;
    }

    public String getRectifyDutyMan() {
        return rectifyDutyMan;
    }

    public Integer getRectifyDutyManId() {
        return rectifyDutyManId;
    }

    public Long getRectifyFinishDate() {
        return rectifyFinishDate;
    }

    public String getRectifyManPhone() {
        return rectifyManPhone;
    }

    /**
     * Returns the stored BigDecimal or null; arithmetic on it must null-check first.
     */
    public BigDecimal getRectifyMoney() {
        return rectifyMoney;
    }

    public String getRectifyState() {
        return rectifyState;
    }

    public String getRectifyStepAtt() {
        return rectifyStepAtt;
    }

    public List<Attachment> getRectifyStepAttList() {
        return rectifyStepAttList;
    }

    public String getRectifyType() {
        return rectifyType;
    }

    public Integer getUpdateMan() {
        return updateMan;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setCheckMan(String checkMan) {
        this.checkMan = checkMan;
    }

    public void setCheckManId(String checkManId) {
        this.checkManId = checkManId;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateMan(Integer createMan) {
        this.createMan = createMan;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExtraPlanAtt(String extraPlanAtt) {
        this.extraPlanAtt = extraPlanAtt;
    }

    public void setExtraPlanAttList(List<Attachment> extraPlanAttList) {
        this.extraPlanAttList = extraPlanAttList;
    }

    public void setHiddanAddr(String hiddanAddr) {
        this.hiddanAddr = hiddanAddr;
    }

    public void setHiddanDescribe(String hiddanDescribe) {
        this.hiddanDescribe = hiddanDescribe;
    }

    public void setHiddanId(Integer hiddanId) {
        this.hiddanId = hiddanId;
    }

    public void setHiddanLevel(String hiddanLevel) {
        this.hiddanLevel = hiddanLevel;
    }

    public void setHiddanPosition(String hiddanPosition) {
        this.hiddanPosition = hiddanPosition;
    }

    public void setHiddanSort(String hiddanSort) {
        this.hiddanSort = hiddanSort;
    }

    public void setHiddanState(String hiddanState) {
        this.hiddanState = hiddanState;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setReceiveDate(Long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManId(String receiveManId) {
        this.receiveManId = receiveManId;
    }

    public void setReceiveManPhone(String receiveManPhone) {
        this.receiveManPhone = receiveManPhone;
    }

    public void setReceiveResult(String receiveResult) {
        this.receiveResult = receiveResult;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public void setRectifyAfterImg(String rectifyAfterImg) {
        this.rectifyAfterImg = rectifyAfterImg;
    }

    public void setRectifyAfterImgList(List<Attachment> rectifyAfterImgList) {
        this.rectifyAfterImgList = rectifyAfterImgList;
    }

    public void setRectifyBeforeImg(String rectifyBeforeImg) {
        this.rectifyBeforeImg = rectifyBeforeImg;
    }

    public void setRectifyBeforeImgList(List<Attachment> rectifyBeforeImgList) {
        this.rectifyBeforeImgList = rectifyBeforeImgList;
    }

    public void setRectifyDeadline(Long rectifyDeadline) {
        this.rectifyDeadline = rectifyDeadline;
    }

    public void setRectifyDutyDept(String rectifyDutyDept) {
        this.rectifyDutyDept = rectifyDutyDept;
    }

    public void setRectifyDutyMan(String rectifyDutyMan) {
        this.rectifyDutyMan = rectifyDutyMan;
    }

    public void setRectifyDutyManId(Integer rectifyDutyManId) {
        this.rectifyDutyManId = rectifyDutyManId;
    }

    public void setRectifyFinishDate(Long rectifyFinishDate) {
        this.rectifyFinishDate = rectifyFinishDate;
    }

    public void setRectifyManPhone(String rectifyManPhone) {
        this.rectifyManPhone = rectifyManPhone;
    }

    public void setRectifyMoney(BigDecimal rectifyMoney) {
        this.rectifyMoney = rectifyMoney;
    }

    public void setRectifyState(String rectifyState) {
        this.rectifyState = rectifyState;
    }

    public void setRectifyStepAtt(String rectifyStepAtt) {
        this.rectifyStepAtt = rectifyStepAtt;
    }

    public void setRectifyStepAttList(List<Attachment> rectifyStepAttList) {
        this.rectifyStepAttList = rectifyStepAttList;
    }

    public void setRectifyType(String rectifyType) {
        this.rectifyType = rectifyType;
    }

    public void setUpdateMan(Integer updateMan) {
        this.updateMan = updateMan;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Builds a string of 31 fields in a fixed order that is not declaration order; checkId,
     * checkManId, receiveManId, rectifyDutyManId, companyName, hiddanState and all four attachment
     * lists are left out, so the text cannot rebuild an object. Null fields print as null, and
     * phone fields appear in the output.
     */
    @Override
    public String toString() {
        return "HiddanInfo{" +
                ", hiddanId=" + hiddanId +
                ", companyId=" + companyId +
                ", hiddanLevel=" + hiddanLevel +
                ", checkTime=" + checkTime +
                ", checkMan=" + checkMan +
                ", hiddanSort=" + hiddanSort +
                ", hiddanAddr=" + hiddanAddr +
                ", hiddanPosition=" + hiddanPosition +
                ", hiddanDescribe=" + hiddanDescribe +
                ", rectifyState=" + rectifyState +
                ", rectifyType=" + rectifyType +
                ", rectifyDeadline=" + rectifyDeadline +
                ", rectifyFinishDate=" + rectifyFinishDate +
                ", rectifyDutyMan=" + rectifyDutyMan +
                ", rectifyManPhone=" + rectifyManPhone +
                ", rectifyDutyDept=" + rectifyDutyDept +
                ", rectifyMoney=" + rectifyMoney +
                ", rectifyStepAtt=" + rectifyStepAtt +
                ", extraPlanAtt=" + extraPlanAtt +
                ", rectifyBeforeImg=" + rectifyBeforeImg +
                ", rectifyAfterImg=" + rectifyAfterImg +
                ", receiveState=" + receiveState +
                ", receiveResult=" + receiveResult +
                ", receiveDate=" + receiveDate +
                ", receiveMan=" + receiveMan +
                ", receiveManPhone=" + receiveManPhone +
                ", isDel=" + isDel +
                ", createMan=" + createMan +
                ", createTime=" + createTime +
                ", updateMan=" + updateMan +
                ", updateTime=" + updateTime +
                '}';
    }

    /**
     * Static accessor for the version stamp; it returns the constant 1L and reads no instance
     * state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
