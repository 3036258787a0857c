package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.MessageInfo;
import java.util.List;

/**
 * Reply of /api/queryPushMessage: one page of messages in data.list.
 */
public class QueryPushMsgListResp extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<MessageInfo> list;

        public List<MessageInfo> getList() {
            return list;
        }

        public void setList(List<MessageInfo> list) {
            this.list = list;
        }
    }
}
