package com.yy.yfgl.data.net.model;

/**
 * Reply of /api/queryUnreadMessageCount: data is the number of unread messages.
 */
public class QueryUnreadMsgCountResp extends BaseResponse {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
