package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import java.util.List;

/**
 * Reply of /api/queryHiddanList: one page of hidden dangers in data.list.
 */
public class QueryHiddanListResp extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<HiddanInfo> list;

        public List<HiddanInfo> getList() {
            return list;
        }

        public void setList(List<HiddanInfo> list) {
            this.list = list;
        }
    }
}
