package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.KnowledgeInfo;
import java.util.List;

/**
 * Reply of /api/queryKnowledge: one page of knowledge entries in data.list.
 */
public class QueryKnowledgeListResp extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<KnowledgeInfo> list;

        public List<KnowledgeInfo> getList() {
            return list;
        }

        public void setList(List<KnowledgeInfo> list) {
            this.list = list;
        }
    }
}
