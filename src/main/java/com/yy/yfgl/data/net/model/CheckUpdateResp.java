/*
 * The response model for an update check. It extends BaseResponse and adds a DataBean payload that
 * describes a published release. The status and message overrides read and write the inherited
 * fields directly. notify_update and force_update hold the string codes for a prompted and a
 * forced update. All DataBean fields are strings, so sizes, versions and times must be parsed by
 * whoever reads them.
 */
package com.yy.yfgl.data.net.model;

/**
 * 检查升级.
 */
public class CheckUpdateResp extends BaseResponse {

    /**
     * These codes are public, static and not final, so any code can reassign them. Being Strings,
     * they must be compared with equals.
     */
    public static String notify_update = "1";// 提示升级.
    public static String force_update = "2";// 强制升级.

    /**
     * data
     */
    private DataBean data;

    /**
     * No default is created, so this stays null until setData or deserialization fills it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * These four overrides use message and status from BaseResponse directly, which requires those
     * fields to be visible to subclasses.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getStatus() {
        return status;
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
     * data
     */
    public static class DataBean {
        /**
         * desc
         */
        private String desc;
        /**
         * fileId
         */
        private String fileId;
        /**
         * fileMd5
         */
        private String fileMd5;
        /**
         * filePath
         */
        private String filePath;
        /**
         * fileSize
         */
        private String fileSize;
        /**
         * inVersion
         */
        private String inVersion;
        /**
         * logoId
         */
        private String logoId;
        /**
         * logoPath
         */
        private String logoPath;
        /**
         * name
         */
        private String name;
        /**
         * outVersion
         */
        private String outVersion;
        /**
         * publishTime
         */
        private String publishTime;
        /**
         * type
         */
        private String type;

        /**
         * desc
         */
        public String getDesc() {
            // The DataBean accessors store and return values exactly as received, with no trimming
            // or validation.
            return desc;
        }

        /**
         * fileId
         */
        public String getFileId() {
            return fileId;
        }

        /**
         * fileMd5
         */
        public String getFileMd5() {
            // The checksum is kept as text; nothing here compares it against a downloaded file.
            return fileMd5;
        }

        /**
         * filePath
         */
        public String getFilePath() {
            return filePath;
        }

        /**
         * fileSize
         */
        public String getFileSize() {
            // The size is a string, so any parse failure on a non-numeric value happens in the
            // caller.
            return fileSize;
        }

        /**
         * inVersion
         */
        public String getInVersion() {
            // inVersion and outVersion are separate strings; nothing here compares either one to
            // the installed version.
            return inVersion;
        }

        /**
         * logoId
         */
        public String getLogoId() {
            return logoId;
        }

        /**
         * logoPath
         */
        public String getLogoPath() {
            return logoPath;
        }

        /**
         * name
         */
        public String getName() {
            return name;
        }

        /**
         * outVersion
         */
        public String getOutVersion() {
            return outVersion;
        }

        /**
         * publishTime
         */
        public String getPublishTime() {
            // The publish time is unparsed text.
            return publishTime;
        }

        /**
         * type
         */
        public String getType() {
            // Nothing here ties type to notify_update ("1") or force_update ("2").
            return type;
        }

        /**
         * desc
         */
        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * fileId
         */
        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        /**
         * fileMd5
         */
        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        /**
         * filePath
         */
        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * fileSize
         */
        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        /**
         * inVersion
         */
        public void setInVersion(String inVersion) {
            this.inVersion = inVersion;
        }

        /**
         * logoId
         */
        public void setLogoId(String logoId) {
            this.logoId = logoId;
        }

        /**
         * logoPath
         */
        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        /**
         * name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * outVersion
         */
        public void setOutVersion(String outVersion) {
            this.outVersion = outVersion;
        }

        /**
         * publishTime
         */
        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        /**
         * type
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
