/*
 * Holds one company's profile as plain strings, one per detail, each with a getter and setter.
 * Being Serializable, a whole profile can be stored or passed to another component in serialized
 * form. Nothing is validated or formatted: setters store any value, null included, and getters
 * return it unchanged.
 */
package com.yy.yfgl.presenter.bean;

import java.io.Serializable;

public class CompanyInfoBean  implements Serializable {

    /**
     * Every field starts as null, so each getter returns null until its setter has run.
     */
    private String companyName;//企业名称
    /**
     * The code type is kept as free text next to the code, and nothing checks that the two agree.
     */
    private String  socialCodeType;//类型
    private String  socialCode;//社会信用代码
    private String  scLocal;//生产经营地址
    private String  xzLocal;//行政所在地
    private String  companySize;//企业规模
    private String companyType;//企业类型
    private String  legalPerson;//企业负责人
    private String  contactPhone;//联系方式
    private String  securityPerson;//安全负责人
    private String securityPersonPhone;//安全负责人联系方式
    /**
     * Status is a free string, not a numeric code, so comparisons must match the exact text.
     */
    private String  companyStatus;//企业状态

    /**
     * Getters return stored values directly, with no defaults for missing data.
     */
    public String getCompanyName() {
        return companyName;
    }

    public String getCompanySize() {
        return companySize;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getScLocal() {
        return scLocal;
    }

    public String getSecurityPerson() {
        return securityPerson;
    }

    public String getSecurityPersonPhone() {
        return securityPersonPhone;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public String getSocialCodeType() {
        return socialCodeType;
    }

    public String getXzLocal() {
        return xzLocal;
    }

    /**
     * Setters overwrite without checks and do not touch any other field.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setScLocal(String scLocal) {
        this.scLocal = scLocal;
    }

    public void setSecurityPerson(String securityPerson) {
        this.securityPerson = securityPerson;
    }

    public void setSecurityPersonPhone(String securityPersonPhone) {
        this.securityPersonPhone = securityPersonPhone;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public void setSocialCodeType(String socialCodeType) {
        this.socialCodeType = socialCodeType;
    }

    public void setXzLocal(String xzLocal) {
        this.xzLocal = xzLocal;
    }
}
