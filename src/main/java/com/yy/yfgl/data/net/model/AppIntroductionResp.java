/*
 * Holds the app introduction reply, with its text in data.desc. It does not extend BaseResponse,
 * so it uses code and msg rather than status and message.
 */
package com.yy.yfgl.data.net.model;

/**
 * Reply of GET /appclient/auth/v1/mines/appIntroduction: {code, msg, data}; code 0 is success.
 */
public class AppIntroductionResp {

    /**
     * code is an int, so an instance whose code was never set returns 0.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
