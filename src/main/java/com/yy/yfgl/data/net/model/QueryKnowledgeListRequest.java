package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryKnowledge. Every field is a String, page and limit included.
 */
public class QueryKnowledgeListRequest {

    private String limit;
    private String page;
    private String keyword;
    private String knowledgeType;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(String knowledgeType) {
        this.knowledgeType = knowledgeType;
    }
}
