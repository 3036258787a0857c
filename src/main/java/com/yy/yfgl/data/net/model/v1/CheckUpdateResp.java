/*
 * Models a version check response: status and message come from BaseResponse, and data carries a
 * DataBean with the published package's name, versions, description, file details, logo details,
 * publish time and type. Two static strings give the codes for a suggested update and a forced
 * update.
 */
package com.yy.yfgl.data.net.model.v1;

import com.yy.yfgl.data.net.model.BaseResponse;

public class CheckUpdateResp extends BaseResponse {
    /**
     * Public static and not final, so any code can reassign these codes; being Strings, they need
     * equals for comparison, not ==.
     */
    public static String notify_update = "1";//提示更新
    public static String force_update = "2";//强制更新

    /**
     * Stays null until setData is called, so read it only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * These overrides get and set the inherited message and status fields directly, adding no
     * behaviour of their own.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every field here is a String, fileSize included, so numeric use needs parsing, for example
     * Long.parseLong("2048") gives 2048, and text that is not a number throws
     * NumberFormatException.
     */
    public static class DataBean {
        private String desc;
        private String fileId;
        private String fileMd5;
        private String fileSize;
        private String filePath;
        private String inVersion;
        private String logoId;
        private String logoPath;
        private String name;
        private String outVersion;
        private String publishTime;
        private String type;

        public String getDesc() {
            return desc;
        }

        public String getFileId() {
            return fileId;
        }

        /**
         * The checksum is stored only; nothing in this class compares it against a downloaded
         * file.
         */
        public String getFileMd5() {
            return fileMd5;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getInVersion() {
            return inVersion;
        }

        public String getLogoId() {
            return logoId;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getName() {
            return name;
        }

        public String getOutVersion() {
            return outVersion;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setInVersion(String inVersion) {
            this.inVersion = inVersion;
        }

        public void setLogoId(String logoId) {
            this.logoId = logoId;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutVersion(String outVersion) {
            this.outVersion = outVersion;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
