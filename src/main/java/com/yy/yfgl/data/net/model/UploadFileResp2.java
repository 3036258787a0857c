/*
 * Models an upload response: the status and message come from BaseResponse, and data holds one
 * DataEntity that describes an attachment with its id, name, type, path, saved name, company,
 * uploader, upload time and a flag. All accessors only store and return values.
 */
package com.yy.yfgl.data.net.model;

public class UploadFileResp2 extends BaseResponse {

    /**
     * Holds a single entity, not a list; it stays null until setData is called.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Fields left unset keep Java defaults, null for strings and 0 for isFlag and uploadTime.
     */
    public static class DataEntity {
        /**
         * An int flag with no named values here, so what each number means is decided outside this
         * class.
         */
        private int isFlag;
        private String attType;
        /**
         * Kept as a long exactly as given; no unit is applied here.
         */
        private long uploadTime;
        private String uploadUser;
        private String attName;
        private String companyId;
        private String attId;
        private String attPath;
        private String saveName;

        public int getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        public String getAttType() {
            return attType;
        }

        public void setAttType(String attType) {
            this.attType = attType;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getUploadUser() {
            return uploadUser;
        }

        public void setUploadUser(String uploadUser) {
            this.uploadUser = uploadUser;
        }

        public String getAttName() {
            return attName;
        }

        public void setAttName(String attName) {
            this.attName = attName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getAttId() {
            return attId;
        }

        public void setAttId(String attId) {
            this.attId = attId;
        }

        public String getAttPath() {
            return attPath;
        }

        public void setAttPath(String attPath) {
            this.attPath = attPath;
        }

        public String getSaveName() {
            return saveName;
        }

        public void setSaveName(String saveName) {
            this.saveName = saveName;
        }
    }
}
