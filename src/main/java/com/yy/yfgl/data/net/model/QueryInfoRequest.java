package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryDailyCheckInfo.
 */
public class QueryInfoRequest {
    private int checkId;

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }
}
