package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryRiskList for enterprise users. Every field is a String, page and limit included.
 */
public class QueryRiskListRequest {

    private String page;
    private String limit;
    private String riskName;
    private String riskLevel;
    private String applicantDateStart;
    private String applicantDateEnd;
    private String isControlRemind;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getApplicantDateStart() {
        return applicantDateStart;
    }

    public void setApplicantDateStart(String applicantDateStart) {
        this.applicantDateStart = applicantDateStart;
    }

    public String getApplicantDateEnd() {
        return applicantDateEnd;
    }

    public void setApplicantDateEnd(String applicantDateEnd) {
        this.applicantDateEnd = applicantDateEnd;
    }

    public String getIsControlRemind() {
        return isControlRemind;
    }

    public void setIsControlRemind(String isControlRemind) {
        this.isControlRemind = isControlRemind;
    }
}
