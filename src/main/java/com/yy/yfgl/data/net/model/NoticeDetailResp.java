/*
 * Holds one notice's detail under data: id, title, a short desc and the content body. It stands
 * apart from BaseResponse, with code and msg in place of status and message, so code that takes a
 * BaseResponse cannot take it.
 */
package com.yy.yfgl.data.net.model;

/**
 * Reply of GET /appclient/open/v1/notices/{id}: {code, msg, data}; code 0 is success.
 */
public class NoticeDetailResp {

    /**
     * code is an int and reads 0 when never set, while msg and data start null.
     */
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String id;
        private String title;
        private String desc;
        /**
         * content is returned exactly as stored, and this class neither parses nor trims it.
         */
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
