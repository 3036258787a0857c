/*
 * Keeps the selected company as Gson JSON in shared preferences under "curt_comp" and turns it
 * into the forms the UI needs: a CompanyInfoBean, or a list of label/value rows.
 * loadCurrentCompany is the only reader, so buildCompanyInfoItems depends on saveCurrentCompany
 * having run first, and a missing or unparsable record yields null. fetchRegionList makes an
 * authenticated Retrofit call and, on success, caches the whole response as JSON under "lab_pro"
 * through saveLabPro. LoginHelper.clearLoginData also calls saveLabPro to blank that value.
 */
package com.yy.yfgl.util;

import android.text.TextUtils;

import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.data.net.model.QueryRegionListRequest;
import com.yy.yfgl.data.net.model.QueryRegionListResp;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.presenter.bean.CompanyInfoBean;
import com.yy.yfgl.presenter.bean.CompanyInfoItem;
import com.yy.yfgl.storage.MiscUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CompanyHelper {
    /**
     * Not final, so it can be reassigned at runtime; nothing in this class sends or reads it.
     */
    public static String UPDATE_SELECT_COMPANY_ACTION = "update_select_company";
    /**
     * Resolved once when the class is initialized, so ZApplication.getAppContext() is called on
     * first use of any member here.
     */
    private static PrefsHelper prefs = PrefsHelper.getInstance(ZApplication.getAppContext());

    /**
     * 从 CompanyInfo 转换成 CompanyInfoBean
     * @param info CompanyInfo
     * @return CompanyInfoBean
     */
    public static CompanyInfoBean toCompanyInfoBean(CompanyInfo info) {
        // A null input still yields an empty bean, never null, so callers can bind the result
        // without a check.
        CompanyInfoBean bean = new CompanyInfoBean();
        if (info == null) return bean;

        // Field names differ between the two models: codeCardNo becomes the social code, legalMan
        // the legal person, manageAddress xzLocal and manageRegion scLocal.
        bean.setCompanyName(info.getCompanyName());
        bean.setSocialCode(info.getCodeCardNo());
        bean.setLegalPerson(info.getLegalMan());
        bean.setContactPhone(info.getLegalManPhone());
        bean.setCompanyType(info.getEconomicType());
        bean.setCompanySize(info.getScope());
        bean.setCompanyStatus(info.getManageStatus());
        bean.setXzLocal(info.getManageAddress());
        bean.setScLocal(info.getManageRegion());
        bean.setSecurityPerson(info.getSafeDutyMan());
        bean.setSecurityPersonPhone(info.getSafeDutyManPhone());
        return bean;
    }

    /**
     * Returns null, not an empty list, when no company is saved; otherwise always 12 rows in
     * display order, each pairing a string resource id with the raw value, which may itself be
     * null.
     */
    public static ArrayList<CompanyInfoItem> buildCompanyInfoItems() {
        CompanyInfo info = loadCurrentCompany();
        if (info == null) return null;

        ArrayList<CompanyInfoItem> itemList = new ArrayList<>(8);
        itemList.add(new CompanyInfoItem(R.string.label_company_name_2, info.getCompanyName()));
        // 证件类别
        itemList.add(new CompanyInfoItem(R.string.label_company_code_type, info.getCodeCardType()));
        itemList.add(new CompanyInfoItem(R.string.label_company_social_code, info.getCodeCardNo()));
        itemList.add(new CompanyInfoItem(R.string.label_company_lagel_person, info.getLegalMan()));
        itemList.add(new CompanyInfoItem(R.string.label_contact_phone, info.getLegalManPhone()));
        itemList.add(new CompanyInfoItem(R.string.label_company_type, info.getEconomicType()));
        itemList.add(new CompanyInfoItem(R.string.label_company_size, info.getScope()));
        itemList.add(new CompanyInfoItem(R.string.label_company_status, info.getManageStatus()));
        itemList.add(new CompanyInfoItem(R.string.label_company_xz_local, info.getManageAddress()));
        itemList.add(new CompanyInfoItem(R.string.label_company_sc_local, info.getManageRegion()));
        itemList.add(new CompanyInfoItem(R.string.label_company_security_person, info.getSafeDutyMan()));
        itemList.add(new CompanyInfoItem(R.string.label_company_security_person_phone, info.getSafeDutyManMobile()));

        return itemList;
    }

    public static CompanyInfo loadCurrentCompany() {
        // An empty string is how a cleared selection is stored (clearLoginData writes it), so
        // empty and missing both mean no company.
        String s = prefs.getString("curt_comp");
        if (TextUtils.isEmpty(s)) return null;
        CompanyInfo info = null;
        try {
            // A parse failure also wipes the stored value, so the bad JSON is not parsed again on
            // the next call; the method then returns null.
            info = MiscUtils.getGson().fromJson(s, CompanyInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            prefs.putString("curt_comp", "");
        }
        return info;
    }

    /**
     * 保存当前企业
     * @param info CompanyInfo
     */
    public static void saveCurrentCompany(CompanyInfo info) {
        // Gson writes a null info as the text null, which loadCurrentCompany parses back to null,
        // so saving null behaves like clearing the selection.
        prefs.putString("curt_comp", MiscUtils.getGson().toJson(info));
    }

    public static void fetchRegionList() {
        QueryRegionListRequest request = new QueryRegionListRequest();
        request.setPid(null);

        RetrofitClient2.createServiceWithAuth(ApiService.class).queryRegionByPid(request).enqueue(new BaseCallback<QueryRegionListResp>() {
            @Override
            public void onResponse(Call<QueryRegionListResp> call, Response<QueryRegionListResp> response) {
                // Only an HTTP 200 whose body reports status 0 is cached; any other reply leaves
                // the previous "lab_pro" value as it was.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().getStatus() == 0) {
                        saveLabPro(MiscUtils.getGson().toJson(response.body()));
                    }
                }
            }
        });
    }

    /**
     * Stores the text verbatim; an empty string is what clearLoginData writes to clear it.
     */
    public static void saveLabPro(String s) {
        prefs.putString("lab_pro", s);
    }
}
