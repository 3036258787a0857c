/*
 * Collects the paging, region and filter values for a company list query as strings, and clear()
 * resets the filters between searches. The seven paging and region fields start as empty strings,
 * while the other eighteen start as null. clear() sets those eighteen filter fields to empty
 * strings and leaves page, limit and the five region levels untouched, so a search can be reset
 * while keeping its paging and region.
 */
package com.yy.yfgl.data.net.model;

public class QueryCompanyListRequest {

    /**
     * limit and page start as empty strings, not null, and are held as text, so a caller wanting
     * 20 rows must set "20".
     */
    private String limit = "";
    private String page = "";
    /**
     * Nothing here keeps province through village consistent with one another, and clear() does
     * not reset them.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String town = "";
    private String village = "";
    /**
     * Unlike the five region fields above, regionCode starts as null and is reset by clear().
     */
    private String regionCode;
    private String chemicalCate;
    private String companyName;
    private String companyType;
    /**
     * The spelling havaExplosive is shared by the field, its getter, its setter and the call in
     * clear(), so all four must change together.
     */
    private String
            havaExplosive;
    private String haveHazardousChemicals;
    private String haveHazardousProcess;
    private String haveToxic;
    private String industryAddress;
    private String legalManPhone;
    private String permitRange;
    private String haveNarcotics;
    private String hazardLevel;
    private String permitType;
    private String legalEdu;
    private String legalEduMajor;
    private String legalMan;
    private String mainDutyMan;

    /**
     * Returns null on a fresh request but an empty string after clear(), so readers should treat
     * both values as unset.
     */
    public String getHavaExplosive() {
        return havaExplosive;
    }

    public void setHavaExplosive(String havaExplosive) {
        this.havaExplosive = havaExplosive;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getChemicalCate() {
        return chemicalCate;
    }


    public void setChemicalCate(String chemicalCate) {
        this.chemicalCate = chemicalCate;
    }


    public String getCompanyName() {
        return companyName;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public String getCompanyType() {
        return companyType;
    }


    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }


    public String getHaveHazardousChemicals() {
        return haveHazardousChemicals;
    }


    public void setHaveHazardousChemicals(String haveHazardousChemicals) {
        this.haveHazardousChemicals = haveHazardousChemicals;
    }


    public String getHaveHazardousProcess() {
        return haveHazardousProcess;
    }


    public void setHaveHazardousProcess(String haveHazardousProcess) {
        this.haveHazardousProcess = haveHazardousProcess;
    }


    public String getHaveToxic() {
        return haveToxic;
    }


    public void setHaveToxic(String haveToxic) {
        this.haveToxic = haveToxic;
    }


    public String getIndustryAddress() {
        return industryAddress;
    }


    public void setIndustryAddress(String industryAddress) {
        this.industryAddress = industryAddress;
    }


    public String getLegalManPhone() {
        return legalManPhone;
    }


    public void setLegalManPhone(String legalManPhone) {
        this.legalManPhone = legalManPhone;
    }


    public String getPermitRange() {
        return permitRange;
    }


    public void setPermitRange(String permitRange) {
        this.permitRange = permitRange;
    }


    public String getHaveNarcotics() {
        return haveNarcotics;
    }


    public void setHaveNarcotics(String haveNarcotics) {
        this.haveNarcotics = haveNarcotics;
    }


    public String getHazardLevel() {
        return hazardLevel;
    }


    public void setHazardLevel(String hazardLevel) {
        this.hazardLevel = hazardLevel;
    }


    public String getPermitType() {
        return permitType;
    }


    public void setPermitType(String permitType) {
        this.permitType = permitType;
    }

    public String getMainDutyMan() {
        return mainDutyMan;
    }

    public void setMainDutyMan(String mainDutyMan) {
        this.mainDutyMan = mainDutyMan;
    }

    public String getLegalMan() {
        return legalMan;
    }

    public void setLegalMan(String legalMan) {
        this.legalMan = legalMan;
    }

    public String getLegalEdu() {
        return legalEdu;
    }

    public void setLegalEdu(String legalEdu) {
        this.legalEdu = legalEdu;
    }

    public String getLegalEduMajor() {
        return legalEduMajor;
    }

    public void setLegalEduMajor(String legalEduMajor) {
        this.legalEduMajor = legalEduMajor;
    }

    /**
     * Resets eighteen filter fields through their setters, so any logic added to those setters
     * also runs here. Example: after setCompanyName("x") and setPage("2"), clear() leaves
     * companyName as "" and page as "2". A field added later is not reset unless it is listed
     * here.
     */
    public void clear()
    {
        // The order of these calls does not matter, because each setter writes a single
        // independent field.
        setChemicalCate("");
        setCompanyName("");
        setHavaExplosive("");
        setHaveHazardousChemicals("");
        setHaveHazardousProcess("");
        setHaveToxic("");
        setIndustryAddress("");
        setLegalManPhone("");
        setPermitRange("");
        setHaveNarcotics("");
        setMainDutyMan("");
        setLegalMan("");
        setLegalEdu("");
        setRegionCode("");
        setHazardLevel("");
        setLegalEduMajor("");
        setPermitType("");
        setCompanyType("");


    }



}
