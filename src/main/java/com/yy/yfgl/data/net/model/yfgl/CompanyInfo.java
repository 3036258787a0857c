/*
 * Holds one company's profile as mutable state: identity and registration details, legal
 * representative and duty contacts, supervision and risk classification strings, five numeric
 * region codes with display names, an agent id, deletion and audit fields, and a list of
 * Attachment records. Almost every value is a String, and each accessor reads or writes its field
 * directly with no parsing, validation or defaulting. attchment and attchmentList are separate
 * fields, and neither setter updates the other. toString prints the scalar profile and audit
 * fields but omits agentId, all region fields and the attachment list.
 */
package com.yy.yfgl.data.net.model.yfgl;

import java.io.Serializable;
import java.util.List;

/**
 * For a whole instance to serialize, the list held in attchmentList must be a serializable List
 * implementation (a null list is fine); Attachment itself already implements Serializable.
 */
public class CompanyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Fields are wrapper or String types, so anything never set is null; callers unboxing
     * companyId, empCount or agentId must check for null.
     */
    private Integer companyId;
    private String companyName;
    private String registerAddress;
    private String legalMan;
    private String legalManPhone;
    /**
     * Card type and card number are two separate free-text strings with no format check.
     */
    private String legalManCradType;
    private String legalManCradNo;
    private String companyFax;
    private String zipCode;
    /**
     * establishTime is a Long while createTime below is a String, so the two dates need different
     * handling; this class does no conversion between them.
     */
    private Long establishTime;
    private Integer empCount;
    private String economicIndustry;
    private String economicType;
    private String adminRela;
    private String licenseType;

    /**
     * registerMoney is kept as a String, so it is never parsed or checked as a number here;
     * arithmetic on it needs parsing by the caller, which can fail on arbitrary text.
     */
    private String registerMoney;
    private String scope;
    private String codeCardType;
    private String codeCardNo;
    /**
     * manageStatus and the classification strings that follow carry whatever codes or labels the
     * source provides; this class defines no allowed set.
     */
    private String manageStatus;
    private String location;
    private String superCompanyName;
    private String groupCompanyName;
    private String companySurvey;

    private String manageRange;
    /**
     * attchment holds a single string while attchmentList holds Attachment objects; they are set
     * independently, so code that fills one must also fill the other if both are read.
     */
    private String attchment;
    private String manageRegion;
    private String manageAddress;
    /**
     * Supervision level, grade and sort are three independent strings; nothing here keeps them
     * consistent with one another or with industrySort.
     */
    private String superviseLevel;
    private String superviseGrade;
    private String superviseSort;
    private String industrySort;
    private String threePlaceTwoEnterprise;


    /**
     * These risk markers are Strings, not booleans; no values are enforced, so comparisons must
     * match whatever text the data source uses.
     */
    private String useDangerChemical;
    private String haveGreatRisk;
    private String referDangerTech;
    private String productivePower;
    /**
     * Mobile, phone and card-number fields are plain strings, so leading zeros and separators
     * survive exactly as given.
     */
    private String safeManageOrgan;
    private String mainDutyMan;
    private String mainDutyManMobile;
    private String mainDutyManCardType;
    private String mainDutyManCardNo;

    /**
     * The safety duty contact has both a mobile and a phone field, whereas the main duty contact
     * above has a mobile and card details but no phone field.
     */
    private String safeDutyMan;
    private String safeDutyManMobile;
    private String safeDutyManPhone;

    /**
     * isDel, createMan and updateMan are Integers; unlike Agent there is no updateTime field here,
     * and createTime is a String rather than a Long.
     */
    private Integer isDel;
    private Integer createMan;
    private String createTime;
    private Integer updateMan;
    /**
     * agentId links to an Agent only by number; no Agent object is held, and this class does not
     * check that the id exists.
     */
    private Integer agentId;

    /**
     * Region codes from province to village; each has a matching name field below, neither is
     * derived from the other, and both must be set together.
     */
    private Integer regionProvince;
    private Integer regionCity;
    private Integer regionCounty;
    private Integer regionCountry;
    private Integer regionVillage;

    private String regionProvinceName;
    private String regionCityName;
    private String regionCountyName;
    private String regionCountryName;
    private String regionVillageName;
    /**
     * The setter stores the caller's list reference, so later changes to that list, or to the list
     * returned by the getter, show through this object.
     */
    private List<Attachment> attchmentList;

    public String getAdminRela() {
        return adminRela;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public String getAttchment() {
        return attchment;
    }

    /**
     * Returns the stored list itself, or null if none was set; callers iterating it must handle
     * null.
     */
    public List<Attachment> getAttchmentList() {
        return attchmentList;
    }

    public String getCodeCardNo() {
        return codeCardNo;
    }

    public String getCodeCardType() {
        return codeCardType;
    }

    public String getCompanyFax() {
        return companyFax;
    }

    /**
     * Returns null until setCompanyId is called; nothing here assigns an id automatically.
     */
    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanySurvey() {
        return companySurvey;
    }

    public Integer getCreateMan() {
        return createMan;
    }

    /**
     * Returns the creation time as the String it was stored with; no parsing or formatting is
     * applied.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getEconomicIndustry() {
        return economicIndustry;
    }

    public String getEconomicType() {
        return economicType;
    }

    public Integer getEmpCount() {
        return empCount;
    }

    /**
     * Returns establishTime as a nullable Long; unboxing it to long throws NullPointerException
     * when it was never set.
     */
    public Long getEstablishTime() {
        return establishTime;
    }

    public String getGroupCompanyName() {
        return groupCompanyName;
    }

    public String getHaveGreatRisk() {
        return haveGreatRisk;
    }

    public String getIndustrySort() {
        return industrySort;
    }

    /**
     * Returns isDel as a nullable Integer; comparing two Integers with == compares references
     * outside the small cached range of -128 to 127, so use equals.
     */
    public Integer getIsDel() {
        return isDel;
    }

    public String getLegalMan() {
        return legalMan;
    }

    public String getLegalManCradNo() {
        return legalManCradNo;
    }

    public String getLegalManCradType() {
        return legalManCradType;
    }

    public String getLegalManPhone() {
        return legalManPhone;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getLocation() {
        return location;
    }

    public String getMainDutyMan() {
        return mainDutyMan;
    }

    public String getMainDutyManCardNo() {
        return mainDutyManCardNo;
    }

    public String getMainDutyManCardType() {
        return mainDutyManCardType;
    }

    public String getMainDutyManMobile() {
        return mainDutyManMobile;
    }

    public String getManageAddress() {
        return manageAddress;
    }

    public String getManageRange() {
        return manageRange;
    }

    public String getManageRegion() {
        return manageRegion;
    }

    public String getManageStatus() {
        return manageStatus;
    }

    public String getProductivePower() {
        return productivePower;
    }

    public String getReferDangerTech() {
        return referDangerTech;
    }

    public Integer getRegionCity() {
        return regionCity;
    }

    public String getRegionCityName() {
        return regionCityName;
    }

    public Integer getRegionCountry() {
        return regionCountry;
    }

    public String getRegionCountryName() {
        return regionCountryName;
    }

    public Integer getRegionCounty() {
        return regionCounty;
    }

    public String getRegionCountyName() {
        return regionCountyName;
    }

    public Integer getRegionProvince() {
        return regionProvince;
    }

    public String getRegionProvinceName() {
        return regionProvinceName;
    }

    public Integer getRegionVillage() {
        return regionVillage;
    }

    public String getRegionVillageName() {
        return regionVillageName;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterMoney() {
        return registerMoney;
    }

    public String getSafeDutyMan() {
        return safeDutyMan;
    }

    public String getSafeDutyManMobile() {
        return safeDutyManMobile;
    }

    public String getSafeDutyManPhone() {
        return safeDutyManPhone;
    }

    public String getSafeManageOrgan() {
        return safeManageOrgan;
    }

    public String getScope() {
        return scope;
    }

    public String getSuperCompanyName() {
        return superCompanyName;
    }

    public String getSuperviseGrade() {
        return superviseGrade;
    }

    public String getSuperviseLevel() {
        return superviseLevel;
    }

    public String getSuperviseSort() {
        return superviseSort;
    }

    public String getThreePlaceTwoEnterprise() {
        return threePlaceTwoEnterprise;
    }

    public Integer getUpdateMan() {
        return updateMan;
    }

    public String getUseDangerChemical() {
        return useDangerChemical;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAdminRela(String adminRela) {
        this.adminRela = adminRela;
    }

    /**
     * Only the id is stored; setting it does not load or change any Agent or region fields.
     */
    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAttchment(String attchment) {
        this.attchment = attchment;
    }

    /**
     * Passing null clears the list; no empty list is substituted.
     */
    public void setAttchmentList(List<Attachment> attchmentList) {
        this.attchmentList = attchmentList;
    }

    public void setCodeCardNo(String codeCardNo) {
        this.codeCardNo = codeCardNo;
    }

    public void setCodeCardType(String codeCardType) {
        this.codeCardType = codeCardType;
    }

    public void setCompanyFax(String companyFax) {
        this.companyFax = companyFax;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanySurvey(String companySurvey) {
        this.companySurvey = companySurvey;
    }

    public void setCreateMan(Integer createMan) {
        this.createMan = createMan;
    }

    /**
     * Takes createTime as a String, unlike the Long setter for establishTime, so callers pass it
     * in whatever text form they want read back.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEconomicIndustry(String economicIndustry) {
        this.economicIndustry = economicIndustry;
    }

    public void setEconomicType(String economicType) {
        this.economicType = economicType;
    }

    /**
     * No bounds check: zero, negative or null counts are stored unchanged.
     */
    public void setEmpCount(Integer empCount) {
        this.empCount = empCount;
    }

    public void setEstablishTime(Long establishTime) {
        this.establishTime = establishTime;
    }

    public void setGroupCompanyName(String groupCompanyName) {
        this.groupCompanyName = groupCompanyName;
    }

    public void setHaveGreatRisk(String haveGreatRisk) {
        this.haveGreatRisk = haveGreatRisk;
    }

    public void setIndustrySort(String industrySort) {
        this.industrySort = industrySort;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setLegalMan(String legalMan) {
        this.legalMan = legalMan;
    }

    public void setLegalManCradNo(String legalManCradNo) {
        this.legalManCradNo = legalManCradNo;
    }

    public void setLegalManCradType(String legalManCradType) {
        this.legalManCradType = legalManCradType;
    }

    public void setLegalManPhone(String legalManPhone) {
        this.legalManPhone = legalManPhone;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMainDutyMan(String mainDutyMan) {
        this.mainDutyMan = mainDutyMan;
    }

    public void setMainDutyManCardNo(String mainDutyManCardNo) {
        this.mainDutyManCardNo = mainDutyManCardNo;
    }

    public void setMainDutyManCardType(String mainDutyManCardType) {
        this.mainDutyManCardType = mainDutyManCardType;
    }

    public void setMainDutyManMobile(String mainDutyManMobile) {
        this.mainDutyManMobile = mainDutyManMobile;
    }

    public void setManageAddress(String manageAddress) {
        this.manageAddress = manageAddress;
    }

    public void setManageRange(String manageRange) {
        this.manageRange = manageRange;
    }

    public void setManageRegion(String manageRegion) {
        this.manageRegion = manageRegion;
    }

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }

    public void setProductivePower(String productivePower) {
        this.productivePower = productivePower;
    }

    public void setReferDangerTech(String referDangerTech) {
        this.referDangerTech = referDangerTech;
    }

    public void setRegionCity(Integer regionCity) {
        this.regionCity = regionCity;
    }

    public void setRegionCityName(String regionCityName) {
        this.regionCityName = regionCityName;
    }

    public void setRegionCountry(Integer regionCountry) {
        this.regionCountry = regionCountry;
    }

    public void setRegionCountryName(String regionCountryName) {
        this.regionCountryName = regionCountryName;
    }

    public void setRegionCounty(Integer regionCounty) {
        this.regionCounty = regionCounty;
    }

    public void setRegionCountyName(String regionCountyName) {
        this.regionCountyName = regionCountyName;
    }

    /**
     * Setting a region code leaves regionProvinceName untouched; set the name separately to keep
     * the pair in step.
     */
    public void setRegionProvince(Integer regionProvince) {
        this.regionProvince = regionProvince;
    }

    public void setRegionProvinceName(String regionProvinceName) {
        this.regionProvinceName = regionProvinceName;
    }

    public void setRegionVillage(Integer regionVillage) {
        this.regionVillage = regionVillage;
    }

    public void setRegionVillageName(String regionVillageName) {
        this.regionVillageName = regionVillageName;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    /**
     * Stores the value as text, so 500 and 500.00 are kept as two different strings.
     */
    public void setRegisterMoney(String registerMoney) {
        this.registerMoney = registerMoney;
    }

    public void setSafeDutyMan(String safeDutyMan) {
        this.safeDutyMan = safeDutyMan;
    }

    public void setSafeDutyManMobile(String safeDutyManMobile) {
        this.safeDutyManMobile = safeDutyManMobile;
    }

    public void setSafeDutyManPhone(String safeDutyManPhone) {
        this.safeDutyManPhone = safeDutyManPhone;
    }

    public void setSafeManageOrgan(String safeManageOrgan) {
        this.safeManageOrgan = safeManageOrgan;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSuperCompanyName(String superCompanyName) {
        this.superCompanyName = superCompanyName;
    }

    public void setSuperviseGrade(String superviseGrade) {
        this.superviseGrade = superviseGrade;
    }

    public void setSuperviseLevel(String superviseLevel) {
        this.superviseLevel = superviseLevel;
    }

    public void setSuperviseSort(String superviseSort) {
        this.superviseSort = superviseSort;
    }

    public void setThreePlaceTwoEnterprise(String threePlaceTwoEnterprise) {
        this.threePlaceTwoEnterprise = threePlaceTwoEnterprise;
    }

    public void setUpdateMan(Integer updateMan) {
        this.updateMan = updateMan;
    }

    public void setUseDangerChemical(String useDangerChemical) {
        this.useDangerChemical = useDangerChemical;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns the static serialization constant, which is 1 here; it belongs to the class, not to
     * any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Covers the profile and audit fields in declaration order but skips agentId, the five region
     * codes, their names and attchmentList, so those never appear in logged output.
     */
    @Override
    public String toString() {
        // Labels are literal text, so renaming a field leaves its old label here; every entry
        // starts with a comma, giving output such as CompanyInfo{, companyId=12, companyName=null,
        // ...}.
        return "CompanyInfo{" +
                ", companyId=" + companyId +
                ", companyName=" + companyName +
                ", registerAddress=" + registerAddress +
                ", legalMan=" + legalMan +
                ", legalManPhone=" + legalManPhone +
                ", legalManCradType=" + legalManCradType +
                ", legalManCradNo=" + legalManCradNo +
                ", companyFax=" + companyFax +
                ", zipCode=" + zipCode +
                ", establishTime=" + establishTime +
                ", empCount=" + empCount +
                ", economicIndustry=" + economicIndustry +
                ", economicType=" + economicType +
                ", adminRela=" + adminRela +
                ", licenseType=" + licenseType +
                ", registerMoney=" + registerMoney +
                ", scope=" + scope +
                ", codeCardType=" + codeCardType +
                ", codeCardNo=" + codeCardNo +
                ", manageStatus=" + manageStatus +
                ", location=" + location +
                ", superCompanyName=" + superCompanyName +
                ", groupCompanyName=" + groupCompanyName +
                ", companySurvey=" + companySurvey +
                ", manageRange=" + manageRange +
                ", attchment=" + attchment +
                ", manageRegion=" + manageRegion +
                ", manageAddress=" + manageAddress +
                ", superviseLevel=" + superviseLevel +
                ", superviseGrade=" + superviseGrade +
                ", superviseSort=" + superviseSort +
                ", industrySort=" + industrySort +
                ", threePlaceTwoEnterprise=" + threePlaceTwoEnterprise +
                ", useDangerChemical=" + useDangerChemical +
                ", haveGreatRisk=" + haveGreatRisk +
                ", referDangerTech=" + referDangerTech +
                ", productivePower=" + productivePower +
                ", safeManageOrgan=" + safeManageOrgan +
                ", mainDutyMan=" + mainDutyMan +
                ", mainDutyManMobile=" + mainDutyManMobile +
                ", mainDutyManCardType=" + mainDutyManCardType +
                ", mainDutyManCardNo=" + mainDutyManCardNo +
                ", safeDutyMan=" + safeDutyMan +
                ", safeDutyManMobile=" + safeDutyManMobile +
                ", safeDutyManPhone=" + safeDutyManPhone +
                ", isDel=" + isDel +
                ", createMan=" + createMan +
                ", createTime=" + createTime +
                ", updateMan=" + updateMan +
                "}";
    }
}
