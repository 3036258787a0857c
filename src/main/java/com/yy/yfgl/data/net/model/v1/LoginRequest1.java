/*
 * Builds a login request: an action string plus a ParamEntity holding the app version, OS type,
 * password and user name.
 */
package com.yy.yfgl.data.net.model.v1;

public class LoginRequest1 {

    /**
     * Unlike the other request classes, action has no preset value, so it stays null until
     * setAction is called.
     */
    private String action;
    /**
     * Stays null until setParam is called; nothing builds a default ParamEntity.
     */
    private ParamEntity param;

    public String getAction() {
        return action;
    }

    public ParamEntity getParam() {
        return param;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public static class ParamEntity {
        private String appVersion;
        private String osType;
        /**
         * Kept as the exact String that was set; nothing in this class transforms it.
         */
        private String pwd;
        private String userName;

        public String getAppVersion() {
            return appVersion;
        }

        public String getOsType() {
            return osType;
        }

        public String getPwd() {
            return pwd;
        }

        public String getUserName() {
            return userName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setOsType(String osType) {
            this.osType = osType;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
