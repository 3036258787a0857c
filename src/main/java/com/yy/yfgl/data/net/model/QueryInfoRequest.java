package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryDailyCheckInfo. As in XunJianCommitRequest, the JSON field is checkId while
 * the accessors are spelt Chenk.
 */
public class QueryInfoRequest {
    private int checkId;

    public int getChenkId() {
        return checkId;
    }

    public void setChenkId(int checkId) {
        this.checkId = checkId;
    }
}
