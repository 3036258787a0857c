/*
 * Turns dictionary codes into display names, and risk levels into icon resources, for risk
 * records. Each name lookup fetches the JSON for its dictionary key from DictUtils2, parses it
 * with Gson into a DictResp and scans the entries. A missing dictionary or an unmatched code gives
 * an empty string. Some dictionaries compare codes as text and others as floats, so "1" and "1.0"
 * match only in the float ones. toCompanyRiskRequest turns a general risk query into one scoped to
 * the current session's company.
 */
package com.yy.yfgl.util;

import android.text.TextUtils;

import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.QueryCompanyRiskListRequest;
import com.yy.yfgl.data.net.model.QueryRiskListRequest;

import java.util.HashMap;

public class DictUtils {

    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    public static String METHOD_MANUAL = "1";
    public static String METHOD_AUTO = "2";

    /**
     * key 风险等级 01 04
     */
    public static HashMap<String,Integer> RISK_LEVEL_ICONS;
    /**
     * Accepts both one- and two-digit codes, so "3" and "03" both map to the orange icon.
     */
    public static HashMap<String,Integer> RISK_LEVEL_ICON_BY_CODE;

    static {
        RISK_LEVEL_ICONS = new HashMap<>();
        RISK_LEVEL_ICONS.put("01", R.mipmap.ic_risk_level_blue);
        RISK_LEVEL_ICONS.put("02", R.mipmap.ic_risk_level_yellow);
        RISK_LEVEL_ICONS.put("03", R.mipmap.ic_risk_level_orange);
        RISK_LEVEL_ICONS.put("04", R.mipmap.ic_risk_level_red);

        RISK_LEVEL_ICON_BY_CODE = new HashMap<>();
        RISK_LEVEL_ICON_BY_CODE.put("1", R.mipmap.ic_risk_level_blue);
        RISK_LEVEL_ICON_BY_CODE.put("01", R.mipmap.ic_risk_level_blue);
        RISK_LEVEL_ICON_BY_CODE.put("2", R.mipmap.ic_risk_level_yellow);
        RISK_LEVEL_ICON_BY_CODE.put("02", R.mipmap.ic_risk_level_yellow);
        RISK_LEVEL_ICON_BY_CODE.put("3", R.mipmap.ic_risk_level_orange);
        RISK_LEVEL_ICON_BY_CODE.put("03", R.mipmap.ic_risk_level_orange);
        RISK_LEVEL_ICON_BY_CODE.put("4", R.mipmap.ic_risk_level_red);
        RISK_LEVEL_ICON_BY_CODE.put("04", R.mipmap.ic_risk_level_red);
    }

    public static HashMap<String,Integer> IDENTIFY_METHOD_NAMES;

    static {
        // The keys are the METHOD_MANUAL and METHOD_AUTO codes, and the values are string resource
        // ids.
        IDENTIFY_METHOD_NAMES = new HashMap<>(4);
        IDENTIFY_METHOD_NAMES.put(METHOD_MANUAL, R.string.risk_identify_method_1);
        IDENTIFY_METHOD_NAMES.put(METHOD_AUTO, R.string.risk_identify_method_2);
    }

    public static QueryCompanyRiskListRequest toCompanyRiskRequest(QueryRiskListRequest risk) {
        QueryCompanyRiskListRequest r = new QueryCompanyRiskListRequest();
        // UserSession returns -1 when no company is available, which is sent here as "-1".
        r.setCompanyId(String.valueOf(UserSession.getCompanyId()));
        r.setLimit(risk.getLimit());
        r.setPage(risk.getPage());
        r.setRiskName(risk.getRiskName());
        r.setRiskLevel(risk.getRiskLevel());
        r.setApplicantDateStart(risk.getApplicantDateStart());
        r.setApplicantDateEnd(risk.getApplicantDateEnd());
        r.setIsControlRemind(risk.getIsControlRemind());
        return r;
    }

    private static DictResp fetchDict(String key) {
        String json = DictUtils2.getDictJson(key);
        // Null or empty JSON returns null, which the finder methods treat as no match.
        if (TextUtils.isEmpty(json)) return null;
        // The dictionary is read and parsed again on every call; nothing is cached here.
        return gson.fromJson(json, DictResp.class);
    }

    private static String findItemName(DictResp dictResp, String code) {
        if (dictResp != null && !CollectionUtils.isEmpty(dictResp.getData())) {
            for(DictResp.DataEntity dataEntity : dictResp.getData()) {
                // Matching is exact text, so "1" does not match "01". The first matching entry
                // wins.
                if (dataEntity.getItemCode().equals(code)) {
                    return dataEntity.getItemName();
                }
            }
        }
        return "";
    }

    private static String findItemNameByFloat(DictResp dictResp, String code) {
        if (dictResp != null && !CollectionUtils.isEmpty(dictResp.getData())) {
            try {
                for (DictResp.DataEntity dataEntity : dictResp.getData()) {
                    // Both sides are parsed as floats, so "1", "1.0" and "01" are equal. A code
                    // that does not parse is printed, and the lookup returns an empty string.
                    if (Float.valueOf(dataEntity.getItemCode()).equals(Float.valueOf(code))) {
                        return dataEntity.getItemName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getControlLevelName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.controlLevelKey);
        return findItemName(dictResp, code);
    }

    public static String getExposureFrequencyName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.exposureFrequencyKey);
        return findItemNameByFloat(dictResp, code);
    }

    public static String getLikelihoodName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.likelihoodKey);
        return findItemNameByFloat(dictResp, code);
    }

    public static String getLsLikelihoodName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.lsLikelihoodKey);
        return findItemNameByFloat(dictResp, code);
    }

    public static String getAccidentConsequenceName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.accidentConsequenceKey);
        return findItemNameByFloat(dictResp, code);
    }

    /**
     * Resolves a comma separated list of codes to a comma separated list of names.
     */
    public static String getAccidentTypeNames(String code) {
        DictResp dictResp = fetchDict(DictUtils2.induceAcciKey);
        // Each code is resolved in turn. An unresolved code leaves an empty slot, so "01,99" with
        // only 01 known gives "Name," after the trailing comma is removed.
        if (code.contains(",")) {
            String[] codes = code.split(",");
            StringBuilder sb = new StringBuilder(4);
            for (String c : codes) {
                String name = findItemName(dictResp, c);
                sb.append(name).append(",");
            }
            // Drops the comma added after the last name.
            return sb.deleteCharAt(sb.lastIndexOf(",")).toString();
        } else {
            return findItemName(dictResp, code);
        }
    }

    public static String getRiskLevelName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.riskLevelKey);
        return findItemName(dictResp, code);
    }

    /**
     * Returns the parsed dictionary itself, or null when it is absent.
     */
    public static DictResp getRiskLevelDict() {
        return fetchDict(DictUtils2.riskLevelKey);
    }

    public static String getRiskTypeName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.riskTypeKey);
        return findItemName(dictResp, code);
    }

    public static String getLsRiskName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.lsRiskKey);
        return findItemNameByFloat(dictResp, code);
    }

    public static String getLsSeverityName(String code) {
        DictResp dictResp = fetchDict(DictUtils2.lsSeverityKey);
        return findItemNameByFloat(dictResp, code);
    }

}
