/*
 * Models a brief info response with a result string and a DataEntity holding three string values,
 * pcyh, zgyh and yhzgl, each with a plain getter and setter.
 */
package com.yy.yfgl.data.net.model.v1;

public class QueryBriefInfoResp {

    private String result;
    private DataEntity data;

    public String getResult() {
        return result;
    }

    public DataEntity getData() {
        return data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * All three values are Strings, so any numeric use must parse them first, and data itself is
     * null until setData is called.
     */
    public static class DataEntity {
        private String pcyh;
        private String zgyh;
        private String yhzgl;

        public String getPcyh() {
            return pcyh;
        }

        public String getZgyh() {
            return zgyh;
        }

        public String getYhzgl() {
            return yhzgl;
        }

        public void setPcyh(String pcyh) {
            this.pcyh = pcyh;
        }

        public void setZgyh(String zgyh) {
            this.zgyh = zgyh;
        }

        public void setYhzgl(String yhzgl) {
            this.yhzgl = yhzgl;
        }
    }
}
