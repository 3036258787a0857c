/*
 * One entry of a company list: id, name, legal representative and phone number, all strings with
 * getters and setters. Unlike CompanyInfoBean it is not Serializable, so it cannot go into an
 * Intent as a Serializable extra.
 */
package com.yy.yfgl.presenter.bean;

public class CompanyListInfoBean {

    private String id;//唯一id
    private String companyName;//公司名称
    private String legalProxy;//法人代表
    private String phoneNum;//手机号

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public String getLegalProxy() {
        return legalProxy;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegalProxy(String legalProxy) {
        this.legalProxy = legalProxy;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
