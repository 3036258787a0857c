package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;

/**
 * Reply of /api/queryHiddanInfo: data is the one hidden danger.
 */
public class QueryHiddanDetailResp extends BaseResponse {

    private HiddanInfo data;

    public HiddanInfo getData() {
        return data;
    }

    public void setData(HiddanInfo data) {
        this.data = data;
    }
}
