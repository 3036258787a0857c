/*
 * The body of a login request. It holds the credentials (username or mobile, plus a password), the
 * app version and an OS type, each with a plain getter and setter.
 */
package com.yy.yfgl.data.net.model;

public class LoginRequest {

    /**
     * appVersion
     */
    private String appVersion;
    /**
     * mobile
     */
    private String mobile;
    /**
     * osType
     */
    private String osType = "android";
    /**
     * password
     */
    private String password;
    /**
     * username
     */
    private String username;
    /**
     * appVersion
     */
    public String getAppVersion() {
        // appVersion starts as null and stays so until setAppVersion is called.
        return appVersion;
    }
    /**
     * mobile
     */
    public String getMobile() {
        return mobile;
    }
    /**
     * osType
     */
    public String getOsType() {
        // osType starts as "android" and keeps that value unless setOsType replaces it, including
        // with null.
        return osType;
    }
    /**
     * password
     */
    public String getPassword() {
        return password;
    }
    /**
     * username
     */
    public String getUsername() {
        return username;
    }

    /**
     * appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    /**
     * mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    /**
     * osType
     */
    public void setOsType(String osType) {
        this.osType = osType;
    }
    /**
     * password
     */
    public void setPassword(String password) {
        this.password = password;
    }
    /**
     * username
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
