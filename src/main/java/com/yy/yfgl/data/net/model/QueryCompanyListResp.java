/*
 * Carries one page of CompanyInfo entries in data.list, with the shared status and message.
 * getList returns the stored list itself, and both data and list start null.
 */
package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import java.util.List;

/**
 * Reply of /api/queryCompanyList: one page of companies in data.list.
 */
public class QueryCompanyListResp extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<CompanyInfo> list;

        public List<CompanyInfo> getList() {
            return list;
        }

        public void setList(List<CompanyInfo> list) {
            this.list = list;
        }
    }
}
