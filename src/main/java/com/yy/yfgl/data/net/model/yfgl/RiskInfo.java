/*
 * Holds one risk record as a serializable bean: ids, name and code, classification and level,
 * location, responsible department, person and phone, control level and measures, applicant
 * details, attachments and audit fields. Every accessor reads or writes its field directly with no
 * validation, so all values start as null and stay whatever the caller last set. pkVal exposes
 * riskId as the record key, and toString prints every field except attachmentList and
 * identifyMethod.
 */
package com.yy.yfgl.data.net.model.yfgl;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable; with a non-null attachmentList, serialization succeeds only if that
 * list and each Attachment in it are serializable.
 */
public class RiskInfo implements Serializable {
    /**
     * Version stamp checked on deserialization; a mismatch makes reading older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private Integer riskId;
    private String riskName;//风险名称
    private String riskCode;//风险编码
    /**
     * riskId2 is a second Integer id kept beside riskId; nothing in this class checks that it
     * differs from riskId or that a record with that id exists.
     */
    private Integer riskId2;//父风险id
    private String riskType;//风险分类
    private String riskLevel;//风险级别
    private String riskAddr;//风险地点
    private String dutyDept;//责任部门
    private String dutyMan;//责任人
    private String mobile;//联系方式
    private String controlLevel;//管控等级
    private String measureState;//管控措施状态
    private String mainMeasure;//主要管控措施
    /**
     * attachmentList and attIds are independent: setting one never changes the other, so code that
     * edits attachments must keep both in step itself. The list is stored and returned by
     * reference, not copied.
     */
    private List<Attachment> attachmentList;
    private String applicant;//申请人
    /**
     * companyId is an Integer while dutyDept is free text, and this class does not tie the two
     * together.
     */
    private Integer companyId;//所属部门
    private String attIds;//附件
    private Integer isDel;//是否删除
    private Integer createMan;
    /**
     * Time fields, including updateTime and applicantDate, are nullable Long values with no unit
     * or range enforced here.
     */
    private Long createTime;
    private Integer updateMan;
    private Long updateTime;

    private String induceType;
    private String e;//危险源评估
    private String lossForecast;//事故损失预测
    private String identifyMethod;//识别方法
    private String l;//所在位置
    private String c;//备注
    private String d;//风险描述
    private Long applicantDate;//申请日期

    public String getApplicant() {
        return applicant;
    }

    public Long getApplicantDate() {
        return applicantDate;
    }

    public String getAttIds() {
        return attIds;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public String getC() {
        return c;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getControlLevel() {
        return controlLevel;
    }


    public Integer getCreateMan() {
        return createMan;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getD() {
        return d;
    }

    public String getDutyDept() {
        return dutyDept;
    }

    public String getDutyMan() {
        return dutyMan;
    }

    public String getE() {
        return e;
    }

    public String getIdentifyMethod() {
        return identifyMethod;
    }

    public String getInduceType() {
        return induceType;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public String getL() {
        return l;
    }

    public String getLossForecast() {
        return lossForecast;
    }

    public String getMainMeasure() {
        return mainMeasure;
    }

    public String getMeasureState() {
        return measureState;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRiskAddr() {
        return riskAddr;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public Integer getRiskId() {
        return riskId;
    }

    public Integer getRiskId2() {
        return riskId2;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskName() {
        return riskName;
    }

    public String getRiskType() {
        return riskType;
    }

    public Integer getUpdateMan() {
        return updateMan;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns riskId boxed as Serializable, so the result is null until setRiskId runs; being
     * protected, it is reachable only from subclasses and classes in the same package.
     */
    protected Serializable pkVal() {
        return this.riskId;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setApplicantDate(Long applicantDate) {
        this.applicantDate = applicantDate;
    }

    public void setAttIds(String attIds) {
        this.attIds = attIds;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setControlLevel(String controlLevel) {
        this.controlLevel = controlLevel;
    }


    public void setCreateMan(Integer createMan) {
        this.createMan = createMan;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setDutyDept(String dutyDept) {
        this.dutyDept = dutyDept;
    }

    public void setDutyMan(String dutyMan) {
        this.dutyMan = dutyMan;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setIdentifyMethod(String identifyMethod) {
        this.identifyMethod = identifyMethod;
    }

    public void setInduceType(String induceType) {
        this.induceType = induceType;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setLossForecast(String lossForecast) {
        this.lossForecast = lossForecast;
    }

    public void setMainMeasure(String mainMeasure) {
        this.mainMeasure = mainMeasure;
    }

    public void setMeasureState(String measureState) {
        this.measureState = measureState;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRiskAddr(String riskAddr) {
        this.riskAddr = riskAddr;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public void setRiskId(Integer riskId) {
        this.riskId = riskId;
    }

    public void setRiskId2(Integer riskId2) {
        this.riskId2 = riskId2;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public void setUpdateMan(Integer updateMan) {
        this.updateMan = updateMan;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints 28 of the 30 fields in a fixed order that differs from declaration order, leaving out
     * attachmentList and identifyMethod; null fields print as null, and the mobile field appears
     * in the output.
     */
    @Override
    public String toString() {
        return "RiskInfo{" +
                ", riskId=" + riskId +
                ", riskName=" + riskName +
                ", riskCode=" + riskCode +
                ", riskType=" + riskType +
                ", induceType=" + induceType +
                ", riskAddr=" + riskAddr +
                ", dutyDept=" + dutyDept +
                ", dutyMan=" + dutyMan +
                ", mobile=" + mobile +
                ", controlLevel=" + controlLevel +
                ", measureState=" + measureState +
                ", mainMeasure=" + mainMeasure +
                ", companyId=" + companyId +
                ", attIds=" + attIds +
                ", isDel=" + isDel +
                ", createMan=" + createMan +
                ", createTime=" + createTime +
                ", updateMan=" + updateMan +
                ", updateTime=" + updateTime +
                ", riskId2=" + riskId2 +
                ", e=" + e +
                ", l=" + l +
                ", c=" + c +
                ", d=" + d +
                ", riskLevel=" + riskLevel +
                ", applicant=" + applicant +
                ", applicantDate=" + applicantDate +
                ", lossForecast=" + lossForecast +
                '}';
    }
}
