package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.RiskInfo;
import java.util.List;

/**
 * Reply of /api/queryRiskList: one page of risk points in data.list.
 */
public class QueryRiskListResp extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<RiskInfo> list;

        public List<RiskInfo> getList() {
            return list;
        }

        public void setList(List<RiskInfo> list) {
            this.list = list;
        }
    }
}
