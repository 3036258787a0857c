/*
 * Builds an app version query: action is preset to queryAppVersion, and the caller fills in
 * appVersion and osType.
 */
package com.yy.yfgl.data.net.model.v1;

public class CheckUpdateRequest {

    /**
     * Set when the object is built, so callers need not set it, though setAction can replace it.
     */
    private String action = "queryAppVersion";
    private String appVersion;
    private String osType;

    public String getAction() {
        return action;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsType() {
        return osType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }
}
