/*
 * Wraps a list of UserInfo records together with the status and message inherited from
 * BaseResponse, through a plain getter and setter.
 */
package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.UserInfo;

import java.util.List;

public class QueryCompanyUserListResp extends BaseResponse {
    /**
     * Stays null until setData is called, so callers must handle null as well as an empty list.
     */
    private List<UserInfo> data;

    public List<UserInfo> getData() {
        return data;
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
    }


    /**
     * DataEntity groups a code, a totals count and its own UserInfo list, none of which is tied to
     * the outer data field.
     */
    public static class DataEntity {

        private int code;

        private int totals;
        private List<UserInfo> list;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getTotals() {
            return totals;
        }

        public void setTotals(int totals) {
            this.totals = totals;
        }

        public List<UserInfo> getList() {
            return list;
        }

        public void setList(List<UserInfo> list) {
            this.list = list;
        }
    }
}
