/*
 * Pairs the current password with the new one for a change request. Both start null, and nothing
 * here checks them.
 */
package com.yy.yfgl.data.net.model;

/**
 * Body of /api/changePwd.
 */
public class ChangePswRequest {

    private String oldpwd;
    private String newpwd;

    public String getOldpwd() {
        return oldpwd;
    }

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }
}
