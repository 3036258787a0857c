package com.yy.yfgl.data.net.model;

/**
 * Body of /api/updateToken.
 */
public class UpdatePushTokenRequest {

    private String pushToken;

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
