/*
 * Carries the fields sent to bind the user to an enterprise: its id and name, plus the user's
 * name, sex, phone, email and zt. Every field is a String that starts null, so a caller must set
 * each one it wants sent. The class does no checking of its own.
 */
package com.yy.yfgl.data.net.model;

/**
 * Body of POST /appclient/auth/v1/mines/bindenterprise.
 */
public class BinderEnterpriseRequest {

    private String enterpriseId;
    private String enterpriseName;
    private String username;
    private String sex;
    private String phone;
    private String email;
    /**
     * zt is kept as a String, so compare it with equals, as against
     * MyInfoResp.binding_company_state_checking.
     */
    private String zt;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
