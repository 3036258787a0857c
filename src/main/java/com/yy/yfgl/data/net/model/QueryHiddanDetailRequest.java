package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryHiddanInfo.
 */
public class QueryHiddanDetailRequest {

    private Integer hiddanId;

    public Integer getHiddanId() {
        return hiddanId;
    }

    public void setHiddanId(Integer hiddanId) {
        this.hiddanId = hiddanId;
    }
}
