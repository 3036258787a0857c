/*
 * Derives the signed-in user's type, company and display details from the saved login response
 * that LoginHelper holds. The user type string decides the path: enterprise users take their
 * company from the login response, while agent and supervise users get it from CompanyHelper. Each
 * accessor re-reads the login response and returns null, an empty string, -1 or false when a
 * needed part is missing, so callers must handle those values.
 */
package com.yy.yfgl.util;

import android.text.TextUtils;

import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.data.net.model.yfgl.Agent;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.data.net.model.yfgl.Supervise;
import com.yy.yfgl.data.net.model.yfgl.UserInfo;
import com.yy.yfgl.presenter.bean.CompanyInfoItem;

import java.util.ArrayList;

public class UserSession {

    /**
     * These codes are compared against the user's userType string.
     */
    public static String TYPE_ENTERPRISE = "1"; //企业
    public static String TYPE_AGENT = "2"; //代理机构用户
    public static String TYPE_SUPERVISE = "3"; //监管机构用户

    public static Integer getCompanyId() {
        CompanyInfo companyInfo = getCompany();
        if (companyInfo != null) {
            return companyInfo.getCompanyId();
        }
        // -1 means no company is known; DictUtils sends it on as "-1".
        return -1;
    }

    public static CompanyInfo getCompany() {
        if (isEnterpriseUser()) {
            LoginResponse response = LoginHelper.getLoginResponse();
            // A company without a user record is treated as absent.
            if (response == null || response.getData() == null || response.getData().getCompany() == null || response.getData().getUser() == null) {
                return null;
            }
            return response.getData().getCompany();
        } else if (isAgentOrSupervise()) {
           // For agent and supervise users, the current company comes from CompanyHelper rather
           // than from the login response.
           return CompanyHelper.loadCurrentCompany();
        }
        return null;
    }

    public static UserInfo getUser() {
        LoginResponse response = LoginHelper.getLoginResponse();
        if (response == null || response.getData() == null || response.getData().getUser() == null) {
            return null;
        }
        return response.getData().getUser();
    }

    public static ArrayList<CompanyInfoItem> getAgentCompanyItems() {
        LoginResponse response = LoginHelper.getLoginResponse();
        // Returns null unless both the agent and the user are present; otherwise it builds two
        // rows, level and area.
        if (response == null || response.getData() == null || response.getData().getAgent() == null || response.getData().getUser() == null) {
            return null;
        }
        Agent agent = response.getData().getAgent();
        ArrayList<CompanyInfoItem>itemList = new ArrayList<>(8);
        itemList.add(new CompanyInfoItem(R.string.label_daili_level, agent.getAgentLevel()));
        // Region names are joined with no separator, in the order province, city, county, country,
        // village, and empty parts are skipped.
        StringBuilder osb = new StringBuilder();
        if (!TextUtils.isEmpty(agent.getRegionProvinceName())) {
            osb.append(agent.getRegionProvinceName());
        }
        if (!TextUtils.isEmpty(agent.getRegionCityName())) {
            osb.append(agent.getRegionCityName());
        }
        if (!TextUtils.isEmpty(agent.getRegionCountyName())) {
            osb.append(agent.getRegionCountyName());
        }
        if (!TextUtils.isEmpty(agent.getRegionCountryName())) {
            osb.append(agent.getRegionCountryName());
        }
        if (!TextUtils.isEmpty(agent.getRegionVillageName())) {
            osb.append(agent.getRegionVillageName());
        }
        itemList.add(new CompanyInfoItem(R.string.label_daili_area, osb.toString()));

        return itemList;
    }

    public static ArrayList<CompanyInfoItem> getSuperviseCompanyItems() {
        LoginResponse response = LoginHelper.getLoginResponse();
        if (response == null || response.getData() == null || response.getData().getSupervise() == null || response.getData().getUser() == null) {
            return null;
        }
        // Same two-row layout as the agent version, but read from the supervise record with its
        // own labels.
        Supervise supervise = response.getData().getSupervise();
        ArrayList<CompanyInfoItem>itemList = new ArrayList<>(8);
        itemList.add(new CompanyInfoItem(R.string.label_jianguan_level, supervise.getSuperviseLevel()));
        StringBuilder osb = new StringBuilder();
        if (!TextUtils.isEmpty(supervise.getRegionProvinceName())) {
            osb.append(supervise.getRegionProvinceName());
        }
        if (!TextUtils.isEmpty(supervise.getRegionCityName())) {
            osb.append(supervise.getRegionCityName());
        }
        if (!TextUtils.isEmpty(supervise.getRegionCountyName())) {
            osb.append(supervise.getRegionCountyName());
        }
        if (!TextUtils.isEmpty(supervise.getRegionCountryName())) {
            osb.append(supervise.getRegionCountryName());
        }
        if (!TextUtils.isEmpty(supervise.getRegionVillageName())) {
            osb.append(supervise.getRegionVillageName());
        }
        itemList.add(new CompanyInfoItem(R.string.label_jianguan_area, osb.toString()));

        return itemList;
    }

    public static String getUserType() {
        LoginResponse response = LoginHelper.getLoginResponse();
        if (response == null || response.getData() == null || response.getData().getUser() == null) {
            return "";
        }
        // Returns whatever the server sent; an unknown or null type makes each of the type checks
        // below return false.
        return response.getData().getUser().getUserType();
    }

    public static boolean isEnterpriseUser() {
        String userType = getUserType();
        return TYPE_ENTERPRISE.equals(userType);
    }

    public static boolean isLoginInvalid() {
        LoginResponse response = LoginHelper.getLoginResponse();
        // The login counts as invalid when the response, data or user is missing, or when none of
        // company, supervise or agent exists.
        if (response == null || response.getData() == null || ((response.getData().getCompany() == null) && (response.getData().getSupervise() == null) && (response.getData().getAgent() == null)) || response.getData().getUser() == null) {
            return true;
        }
        return false;
    }

    public static boolean isAgentOrSupervise() {
        String userType = getUserType();
        // True for type "3" or "2".
        return TYPE_SUPERVISE.equals(userType) || TYPE_AGENT.equals(userType);
    }

    public static boolean isSupervise() {
        String userType = getUserType();
        return TYPE_SUPERVISE.equals(userType);
    }

    public static boolean isAgent() {
        String userType = getUserType();
        return TYPE_AGENT.equals(userType);
    }

}
