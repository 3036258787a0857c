package com.yy.yfgl.data.net.model;

import java.util.List;

/**
 * Reply of /api/queryDailyCheckList: one page of daily checks in data.list.
 */
public class QueryDayListResp extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<DayInfo> list;

        public List<DayInfo> getList() {
            return list;
        }

        public void setList(List<DayInfo> list) {
            this.list = list;
        }
    }

    /**
     * checkId is an int because it is put into an Intent and read back with getIntExtra. appointTime
     * is epoch milliseconds as a decimal string.
     */
    public static class DayInfo {
        private int checkId;
        private String riskName;
        private String riskAddr;
        private String checkMan;
        private String appointTime;
        private String actCheckMan;
        private String controlLevel;

        public int getCheckId() {
            return checkId;
        }

        public void setCheckId(int checkId) {
            this.checkId = checkId;
        }

        public String getRiskName() {
            return riskName;
        }

        public void setRiskName(String riskName) {
            this.riskName = riskName;
        }

        public String getRiskAddr() {
            return riskAddr;
        }

        public void setRiskAddr(String riskAddr) {
            this.riskAddr = riskAddr;
        }

        public String getCheckMan() {
            return checkMan;
        }

        public void setCheckMan(String checkMan) {
            this.checkMan = checkMan;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getActCheckMan() {
            return actCheckMan;
        }

        public void setActCheckMan(String actCheckMan) {
            this.actCheckMan = actCheckMan;
        }

        public String getControlLevel() {
            return controlLevel;
        }

        public void setControlLevel(String controlLevel) {
            this.controlLevel = controlLevel;
        }
    }
}
