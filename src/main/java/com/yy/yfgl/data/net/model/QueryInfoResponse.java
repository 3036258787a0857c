package com.yy.yfgl.data.net.model;

import java.util.List;

/**
 * Reply of /api/queryDailyCheckInfo: one daily check.
 */
public class QueryInfoResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * appointTime is epoch milliseconds as a decimal string. isHiddan is "0" or "1", or null before
     * the check is done.
     */
    public static class DataEntity {
        private int checkId;
        private String riskName;
        private String riskAddr;
        private String riskType;
        private String appointTime;
        private String checkContent;
        private String isHiddan;
        private String actCheckMan;
        private String problemContent;
        private List<AttachmentList> attachmentList;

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

        public String getRiskType() {
            return riskType;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getCheckContent() {
            return checkContent;
        }

        public void setCheckContent(String checkContent) {
            this.checkContent = checkContent;
        }

        public String getIsHiddan() {
            return isHiddan;
        }

        public void setIsHiddan(String isHiddan) {
            this.isHiddan = isHiddan;
        }

        public String getActCheckMan() {
            return actCheckMan;
        }

        public void setActCheckMan(String actCheckMan) {
            this.actCheckMan = actCheckMan;
        }

        public String getProblemContent() {
            return problemContent;
        }

        public void setProblemContent(String problemContent) {
            this.problemContent = problemContent;
        }

        public List<AttachmentList> getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(List<AttachmentList> attachmentList) {
            this.attachmentList = attachmentList;
        }
    }

    /**
     * One photo of the check; attId is passed to HiddanHelper.buildAttachmentUrl.
     */
    public static class AttachmentList {
        private Integer attId;

        public Integer getAttId() {
            return attId;
        }

        public void setAttId(Integer attId) {
            this.attId = attId;
        }
    }
}
