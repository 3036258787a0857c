package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryRegionByPid. A null pid asks for the top level.
 */
public class QueryRegionListRequest {

    private Integer pid;

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }
}
