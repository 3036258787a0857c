/*
 * Carries a company-information response: the outer class adds one CompanyInfo payload to the
 * status and message inherited from BaseResponse, and also declares DataEntity, a nested holder of
 * company fields. Both types only store and return values through getters and setters, with no
 * validation, copying or conversion. Most DataEntity fields are typed Object, so whatever value is
 * assigned keeps its own runtime type, and callers must check that type before using it.
 */
package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;

public class MyCompanyInfoResp extends BaseResponse {


    /**
     * The payload is a CompanyInfo and stays null until setData is called, so getData can return
     * null.
     */
    private CompanyInfo data;

    public CompanyInfo getData() {
        return data;
    }

    /**
     * Only the reference is stored, so later changes made through the same CompanyInfo object are
     * visible through getData.
     */
    public void setData(CompanyInfo data) {
        this.data = data;
    }

    /**
     * Static nested holder of company fields, usable without an outer instance. Of its fifty
     * fields, seven are String (codeCardNo, codeCardType, companyName and the four legalMan
     * fields), companyId is an int, and the remaining forty-two are Object.
     */
    public static class DataEntity {

        /**
         * Object-typed fields like this one accept any value, and the getter returns exactly what
         * was set. Code reading them needs an instanceof check or a cast, and an unset field reads
         * null.
         */
        private Object adminRela;
        private Object attchment;
        /**
         * String fields read null until set, and their setters accept null or an empty string
         * without complaint.
         */
        private String codeCardNo;
        private String codeCardType;
        private Object companyFax;
        /**
         * companyId is the only primitive field. It reads 0 until set, and a stored 0 looks the
         * same as an unset one.
         */
        private int companyId;
        private String companyName;
        private Object companySurvey;
        private Object createMan;
        /**
         * createTime, establishTime and updateTime are Object rather than a number or date type,
         * so ordering or formatting them first requires checking the runtime type that was stored.
         */
        private Object createTime;
        private Object economicIndustry;
        private Object economicType;
        private Object empCount;
        private Object establishTime;
        /**
         * groupCompanyName is Object, unlike the String companyName above, so it cannot be passed
         * to String-typed code without a cast; the same holds for superCompanyName.
         */
        private Object groupCompanyName;
        /**
         * Like isDel, haveGreatRisk and useDangerChemical are Object. Code reading them must
         * handle whatever runtime type was stored, and null when unset.
         */
        private Object haveGreatRisk;
        private Object industrySort;
        /**
         * isDel is held as Object, not boolean, so any test on it must check the runtime type. An
         * unset value is null, not false.
         */
        private Object isDel;
        /**
         * The four legalMan fields are the only person-related fields typed String; the
         * mainDutyMan and safeDutyMan groups below are all Object.
         */
        private String legalMan;
        private String legalManCradNo;
        private String legalManCradType;
        private String legalManPhone;
        private Object licenseType;
        /**
         * location is returned exactly as stored, with no parsing, whatever structure the caller
         * put into it.
         */
        private Object location;
        private Object mainDutyMan;
        private Object mainDutyManCardNo;
        private Object mainDutyManCardType;
        private Object mainDutyManMobile;
        private Object manageAddress;
        private Object manageRange;
        private Object manageRegion;
        private Object manageStatus;
        private Object productivePower;
        private Object referDangerTech;
        private Object registerAddress;
        private Object registerMoney;
        private Object safeDutyMan;
        /**
         * safeDutyManMobile and safeDutyManPhone are separate fields; setting one leaves the other
         * unchanged.
         */
        private Object safeDutyManMobile;
        private Object safeDutyManPhone;
        private Object safeManageOrgan;
        private Object scope;
        private Object superCompanyName;
        /**
         * superviseGrade, superviseLevel and superviseSort are three independent Object fields;
         * nothing links their values or validates them against one another.
         */
        private Object superviseGrade;
        private Object superviseLevel;
        private Object superviseSort;
        private Object threePlaceTwoEnterprise;
        private Object updateMan;
        private Object updateTime;
        private Object useDangerChemical;
        private Object zipCode;

        /**
         * Returns the stored reference unchanged. Casting it to a concrete type throws
         * ClassCastException when the runtime type differs.
         */
        public Object getAdminRela() {
            return adminRela;
        }

        /**
         * Does no null check and makes no copy: the field keeps the reference passed in, and
         * passing null clears it.
         */
        public void setAdminRela(Object adminRela) {
            this.adminRela = adminRela;
        }

        public Object getAttchment() {
            return attchment;
        }

        public void setAttchment(Object attchment) {
            this.attchment = attchment;
        }

        public String getCodeCardNo() {
            return codeCardNo;
        }

        public void setCodeCardNo(String codeCardNo) {
            this.codeCardNo = codeCardNo;
        }

        public String getCodeCardType() {
            return codeCardType;
        }

        public void setCodeCardType(String codeCardType) {
            this.codeCardType = codeCardType;
        }

        public Object getCompanyFax() {
            return companyFax;
        }

        public void setCompanyFax(Object companyFax) {
            this.companyFax = companyFax;
        }

        public int getCompanyId() {
            return companyId;
        }

        /**
         * Accepts any int, including zero or negative values, with no range check.
         */
        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Object getCompanySurvey() {
            return companySurvey;
        }

        public void setCompanySurvey(Object companySurvey) {
            this.companySurvey = companySurvey;
        }

        public Object getCreateMan() {
            return createMan;
        }

        public void setCreateMan(Object createMan) {
            this.createMan = createMan;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getEconomicIndustry() {
            return economicIndustry;
        }

        public void setEconomicIndustry(Object economicIndustry) {
            this.economicIndustry = economicIndustry;
        }

        public Object getEconomicType() {
            return economicType;
        }

        public void setEconomicType(Object economicType) {
            this.economicType = economicType;
        }

        public Object getEmpCount() {
            return empCount;
        }

        /**
         * Accepts any object, a String and an Integer alike, so two instances may hold values of
         * different runtime types in the same field.
         */
        public void setEmpCount(Object empCount) {
            this.empCount = empCount;
        }

        public Object getEstablishTime() {
            return establishTime;
        }

        public void setEstablishTime(Object establishTime) {
            this.establishTime = establishTime;
        }

        public Object getGroupCompanyName() {
            return groupCompanyName;
        }

        public void setGroupCompanyName(Object groupCompanyName) {
            this.groupCompanyName = groupCompanyName;
        }

        public Object getHaveGreatRisk() {
            return haveGreatRisk;
        }

        public void setHaveGreatRisk(Object haveGreatRisk) {
            this.haveGreatRisk = haveGreatRisk;
        }

        public Object getIndustrySort() {
            return industrySort;
        }

        public void setIndustrySort(Object industrySort) {
            this.industrySort = industrySort;
        }

        public Object getIsDel() {
            return isDel;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public String getLegalMan() {
            return legalMan;
        }

        public void setLegalMan(String legalMan) {
            this.legalMan = legalMan;
        }

        public String getLegalManCradNo() {
            return legalManCradNo;
        }

        public void setLegalManCradNo(String legalManCradNo) {
            this.legalManCradNo = legalManCradNo;
        }

        public String getLegalManCradType() {
            return legalManCradType;
        }

        public void setLegalManCradType(String legalManCradType) {
            this.legalManCradType = legalManCradType;
        }

        public String getLegalManPhone() {
            return legalManPhone;
        }

        public void setLegalManPhone(String legalManPhone) {
            this.legalManPhone = legalManPhone;
        }

        public Object getLicenseType() {
            return licenseType;
        }

        public void setLicenseType(Object licenseType) {
            this.licenseType = licenseType;
        }

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public Object getMainDutyMan() {
            return mainDutyMan;
        }

        public void setMainDutyMan(Object mainDutyMan) {
            this.mainDutyMan = mainDutyMan;
        }

        public Object getMainDutyManCardNo() {
            return mainDutyManCardNo;
        }

        public void setMainDutyManCardNo(Object mainDutyManCardNo) {
            this.mainDutyManCardNo = mainDutyManCardNo;
        }

        public Object getMainDutyManCardType() {
            return mainDutyManCardType;
        }

        public void setMainDutyManCardType(Object mainDutyManCardType) {
            this.mainDutyManCardType = mainDutyManCardType;
        }

        public Object getMainDutyManMobile() {
            return mainDutyManMobile;
        }

        public void setMainDutyManMobile(Object mainDutyManMobile) {
            this.mainDutyManMobile = mainDutyManMobile;
        }

        public Object getManageAddress() {
            return manageAddress;
        }

        public void setManageAddress(Object manageAddress) {
            this.manageAddress = manageAddress;
        }

        public Object getManageRange() {
            return manageRange;
        }

        public void setManageRange(Object manageRange) {
            this.manageRange = manageRange;
        }

        public Object getManageRegion() {
            return manageRegion;
        }

        public void setManageRegion(Object manageRegion) {
            this.manageRegion = manageRegion;
        }

        public Object getManageStatus() {
            return manageStatus;
        }

        public void setManageStatus(Object manageStatus) {
            this.manageStatus = manageStatus;
        }

        public Object getProductivePower() {
            return productivePower;
        }

        public void setProductivePower(Object productivePower) {
            this.productivePower = productivePower;
        }

        public Object getReferDangerTech() {
            return referDangerTech;
        }

        public void setReferDangerTech(Object referDangerTech) {
            this.referDangerTech = referDangerTech;
        }

        public Object getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(Object registerAddress) {
            this.registerAddress = registerAddress;
        }

        /**
         * Because the field is Object-typed, the returned value's runtime type can differ between
         * instances, so compare values with equals only when both types are known.
         */
        public Object getRegisterMoney() {
            return registerMoney;
        }

        public void setRegisterMoney(Object registerMoney) {
            this.registerMoney = registerMoney;
        }

        public Object getSafeDutyMan() {
            return safeDutyMan;
        }

        public void setSafeDutyMan(Object safeDutyMan) {
            this.safeDutyMan = safeDutyMan;
        }

        public Object getSafeDutyManMobile() {
            return safeDutyManMobile;
        }

        public void setSafeDutyManMobile(Object safeDutyManMobile) {
            this.safeDutyManMobile = safeDutyManMobile;
        }

        public Object getSafeDutyManPhone() {
            return safeDutyManPhone;
        }

        public void setSafeDutyManPhone(Object safeDutyManPhone) {
            this.safeDutyManPhone = safeDutyManPhone;
        }

        public Object getSafeManageOrgan() {
            return safeManageOrgan;
        }

        public void setSafeManageOrgan(Object safeManageOrgan) {
            this.safeManageOrgan = safeManageOrgan;
        }

        public Object getScope() {
            return scope;
        }

        public void setScope(Object scope) {
            this.scope = scope;
        }

        public Object getSuperCompanyName() {
            return superCompanyName;
        }

        public void setSuperCompanyName(Object superCompanyName) {
            this.superCompanyName = superCompanyName;
        }

        public Object getSuperviseGrade() {
            return superviseGrade;
        }

        public void setSuperviseGrade(Object superviseGrade) {
            this.superviseGrade = superviseGrade;
        }

        public Object getSuperviseLevel() {
            return superviseLevel;
        }

        public void setSuperviseLevel(Object superviseLevel) {
            this.superviseLevel = superviseLevel;
        }

        public Object getSuperviseSort() {
            return superviseSort;
        }

        public void setSuperviseSort(Object superviseSort) {
            this.superviseSort = superviseSort;
        }

        public Object getThreePlaceTwoEnterprise() {
            return threePlaceTwoEnterprise;
        }

        public void setThreePlaceTwoEnterprise(Object threePlaceTwoEnterprise) {
            this.threePlaceTwoEnterprise = threePlaceTwoEnterprise;
        }

        public Object getUpdateMan() {
            return updateMan;
        }

        /**
         * updateMan and updateTime are set independently; nothing here keeps them consistent with
         * each other or with createMan and createTime.
         */
        public void setUpdateMan(Object updateMan) {
            this.updateMan = updateMan;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUseDangerChemical() {
            return useDangerChemical;
        }

        public void setUseDangerChemical(Object useDangerChemical) {
            this.useDangerChemical = useDangerChemical;
        }

        public Object getZipCode() {
            return zipCode;
        }

        public void setZipCode(Object zipCode) {
            this.zipCode = zipCode;
        }
    }

}
