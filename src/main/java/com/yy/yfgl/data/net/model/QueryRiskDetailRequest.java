package com.yy.yfgl.data.net.model;

/**
 * Body of /api/queryRiskInfo.
 */
public class QueryRiskDetailRequest {

    private String riskId;

    public String getRiskId() {
        return riskId;
    }

    public void setRiskId(String riskId) {
        this.riskId = riskId;
    }
}
