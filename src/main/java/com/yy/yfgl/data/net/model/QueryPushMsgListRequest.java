package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryPushMessage. Every field is a String, page and limit included.
 */
public class QueryPushMsgListRequest {

    private String page;
    private String limit;
    private String filter;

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

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
