package com.yy.yfgl.data.net.model;

/**
 * Reply of /api/queryHiddanCount. It is also cached whole as JSON by HiddanHelper.saveHiddanBrief.
 */
public class QueryHiddanCountResponse extends BaseResponse {

    private DataEntity data;

    /**
     * The server's message; the /api envelope names it message, not msg.
     */
    public String getMsg() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int rectifyCount;
        private int checkCount;
        private String rectifyRate;

        public int getRectifyCount() {
            return rectifyCount;
        }

        public void setRectifyCount(int rectifyCount) {
            this.rectifyCount = rectifyCount;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public String getRectifyRate() {
            return rectifyRate;
        }

        public void setRectifyRate(String rectifyRate) {
            this.rectifyRate = rectifyRate;
        }
    }
}
