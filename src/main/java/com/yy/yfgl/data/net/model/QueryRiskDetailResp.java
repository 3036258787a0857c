package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.RiskInfo;

/**
 * Reply of /api/queryRiskInfo: data is the one risk point.
 */
public class QueryRiskDetailResp extends BaseResponse {

    private RiskInfo data;

    public RiskInfo getData() {
        return data;
    }

    public void setData(RiskInfo data) {
        this.data = data;
    }
}
