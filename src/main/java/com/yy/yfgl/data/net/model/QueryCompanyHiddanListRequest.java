/*
 * Holds the filter and paging values for a company hiddan list query as plain strings, each read
 * and written through a getter and setter pair with no checks.
 */
package com.yy.yfgl.data.net.model;

public class QueryCompanyHiddanListRequest {

    /**
     * Every field, page and limit included, is a String that starts as null. The caller must
     * convert numbers to text, and nothing checks that the values parse.
     */
    private String companyId;
    private String rectifyType;
    private String page;
    private String limit;
    /**
     * checkTimeStart and checkTimeEnd are set independently, so nothing ensures that the start
     * comes before the end.
     */
    private String checkTimeStart;
    private String hiddanLevel;
    private String rectifyState;
    private String receiveState;
    private String checkTimeEnd;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRectifyType() {
        return rectifyType;
    }

    public void setRectifyType(String rectifyType) {
        this.rectifyType = rectifyType;
    }

    public String getPage() {
        return page;
    }

    /**
     * Stores the text exactly as given, so a value such as "0" or "abc" is kept unchanged.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public void setCheckTimeStart(String checkTimeStart) {
        this.checkTimeStart = checkTimeStart;
    }

    public String getHiddanLevel() {
        return hiddanLevel;
    }

    public void setHiddanLevel(String hiddanLevel) {
        this.hiddanLevel = hiddanLevel;
    }

    public String getRectifyState() {
        return rectifyState;
    }

    public void setRectifyState(String rectifyState) {
        this.rectifyState = rectifyState;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }
}
