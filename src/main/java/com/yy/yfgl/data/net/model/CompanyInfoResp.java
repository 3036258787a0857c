/*
 * Adds a single enterprise, with an id and a name, as data on top of the shared status and
 * message. data stays null until set, so check it before reading id or name.
 */
package com.yy.yfgl.data.net.model;

/**
 * Reply of GET /appclient/auth/v1/ents. Callers pass it to DictUtils2.checkResponse, so it
 * reads status and message.
 */
public class CompanyInfoResp extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
