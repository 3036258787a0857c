package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryHiddanList and /api/queryDailyCheckList. Unlike QueryCompanyHiddanListRequest,
 * companyId is an Integer and hiddanState is carried.
 */
public class QueryHiddanListRequest {

    private String page;
    private String limit;
    private Integer companyId;
    private String checkTimeStart;
    private String checkTimeEnd;
    private String rectifyState;
    private String hiddanState;
    private String hiddanLevel;
    private String rectifyType;
    private String receiveState;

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

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public void setCheckTimeStart(String checkTimeStart) {
        this.checkTimeStart = checkTimeStart;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getRectifyState() {
        return rectifyState;
    }

    public void setRectifyState(String rectifyState) {
        this.rectifyState = rectifyState;
    }

    public String getHiddanState() {
        return hiddanState;
    }

    public void setHiddanState(String hiddanState) {
        this.hiddanState = hiddanState;
    }

    public String getHiddanLevel() {
        return hiddanLevel;
    }

    public void setHiddanLevel(String hiddanLevel) {
        this.hiddanLevel = hiddanLevel;
    }

    public String getRectifyType() {
        return rectifyType;
    }

    public void setRectifyType(String rectifyType) {
        this.rectifyType = rectifyType;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }
}
