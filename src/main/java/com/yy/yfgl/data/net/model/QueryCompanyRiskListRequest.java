/*
 * Holds the filter and paging values for a company risk list query as plain strings, with a getter
 * and setter for each and no checks or defaults.
 */
package com.yy.yfgl.data.net.model;

public class QueryCompanyRiskListRequest {

    /**
     * All eight fields start as null. page, limit and isControlRemind are text too, so the caller
     * supplies values such as "1" rather than numbers or booleans.
     */
    private String companyId;
    private String isControlRemind;
    private String riskName;
    private String page;
    private String limit;
    /**
     * applicantDateStart and applicantDateEnd are set separately, and nothing checks their format
     * or that the start comes before the end.
     */
    private String applicantDateStart;
    private String riskLevel;
    private String applicantDateEnd;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsControlRemind() {
        return isControlRemind;
    }

    public void setIsControlRemind(String isControlRemind) {
        this.isControlRemind = isControlRemind;
    }

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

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

    public String getApplicantDateStart() {
        return applicantDateStart;
    }

    public void setApplicantDateStart(String applicantDateStart) {
        this.applicantDateStart = applicantDateStart;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getApplicantDateEnd() {
        return applicantDateEnd;
    }

    public void setApplicantDateEnd(String applicantDateEnd) {
        this.applicantDateEnd = applicantDateEnd;
    }
}
