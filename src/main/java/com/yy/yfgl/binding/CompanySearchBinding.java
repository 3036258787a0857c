/*
 * Collects all 58 views of the drawer in one pass: bind looks up an id array in a fixed order,
 * stops at the first id not found, and hands the resulting array to the constructor, which casts
 * each slot to its field type by position. The two lists are tied only by index, so views[k]
 * always comes from ids[k]. Most of the drawer repeats one four-view group per filter: a row
 * LinearLayout, a TextView, an ImageView and then either a RecyclerView or a RadioGroup.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.fragment_company_search, the company list's filter drawer. Each
 * field is set once in bind and is non-null after that.
 */
public final class CompanySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slots 0 to 4: the five EditText inputs, from edtv_drawer_company through
   * edtv_drawer_xukefanwei.
   */
  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etLegalMan;

  @NonNull
  public final EditText etLegalManPhone;

  @NonNull
  public final EditText etMainDutyMan;

  @NonNull
  public final EditText etPermitRange;

  /**
   * Slots 5 to 7: three TextViews from tv_companyType, tv_company_type_first and
   * tv_company_type_second.
   */
  @NonNull
  public final TextView tvCompanyType;

  @NonNull
  public final TextView tvCompanyTypeFirst;

  @NonNull
  public final TextView tvCompanyTypeSecond;

  /**
   * Slots 8 to 11, the first four-view group: ll_area row, tv_area_title_result text,
   * img_drop_area image and drawer_area_rv list.
   */
  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final ImageView ivRegionArrow;

  @NonNull
  public final RecyclerView rvRegion;

  /**
   * Slots 12 to 15, from ll_huagong_fenlei, tv_huagongfenlei_title_result, img_drop_huagong_fenlei
   * and drawer_huagong_fenlei_rv.
   */
  @NonNull
  public final LinearLayout layoutChemical;

  @NonNull
  public final TextView tvChemical;

  @NonNull
  public final ImageView ivChemicalArrow;

  @NonNull
  public final RecyclerView rvChemical;

  /**
   * Slots 16 to 19, from the ll_huagongyuan_name group ending in drawer_huagongyuan_name_rv.
   */
  @NonNull
  public final LinearLayout layoutIndustry;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final ImageView ivIndustryArrow;

  @NonNull
  public final RecyclerView rvIndustry;

  /**
   * Slots 20 to 23, from the ll_faren_xueli group ending in drawer_faren_xueli_rv.
   */
  @NonNull
  public final LinearLayout layoutLegalEdu;

  @NonNull
  public final TextView tvLegalEdu;

  @NonNull
  public final ImageView ivLegalEduArrow;

  @NonNull
  public final RecyclerView rvLegalEdu;

  /**
   * Slots 24 to 27, from the ll_faren_zhuanye group ending in drawer_faren_zhuanye_rv.
   */
  @NonNull
  public final LinearLayout layoutLegalEduMajor;

  @NonNull
  public final TextView tvLegalEduMajor;

  @NonNull
  public final ImageView ivLegalEduMajorArrow;

  @NonNull
  public final RecyclerView rvLegalEduMajor;

  /**
   * Slots 28 to 31, from the ll_weixianyuan_jibie group ending in drawer_weixianyuan_jibie_rv.
   */
  @NonNull
  public final LinearLayout layoutHazardLevel;

  @NonNull
  public final TextView tvHazardLevel;

  @NonNull
  public final ImageView ivHazardLevelArrow;

  @NonNull
  public final RecyclerView rvHazardLevel;

  /**
   * Slots 32 to 35, the last group with a RecyclerView, from ll_xukezheng_fenlei through
   * drawer_xukezheng_fenlei_rv.
   */
  @NonNull
  public final LinearLayout layoutPermitType;

  @NonNull
  public final TextView tvPermitType;

  @NonNull
  public final ImageView ivPermitTypeArrow;

  @NonNull
  public final RecyclerView rvPermitType;

  /**
   * Slots 36 to 39: from here on each group's fourth view is a RadioGroup, here
   * rbtn_weixianhuaxuepin.
   */
  @NonNull
  public final LinearLayout layoutHazardousChemical;

  @NonNull
  public final TextView tvHazardousChemical;

  @NonNull
  public final ImageView ivHazardousChemicalArrow;

  /**
   * A RadioGroup even though its id starts with rbtn; the constructor's cast at slot 39 requires
   * that type.
   */
  @NonNull
  public final RadioGroup rgHazardousChemical;

  /**
   * Slots 40 to 43, from ll_weixianhuaxuepingongyi through rbtn_weixianhuaxuepingongyi.
   */
  @NonNull
  public final LinearLayout layoutHazardousProcess;

  @NonNull
  public final TextView tvHazardousProcess;

  @NonNull
  public final ImageView ivHazardousProcessArrow;

  @NonNull
  public final RadioGroup rgHazardousProcess;

  /**
   * Slots 44 to 47, from ll_juduwupin through rbtn_juduwupin.
   */
  @NonNull
  public final LinearLayout layoutToxic;

  @NonNull
  public final TextView tvToxic;

  @NonNull
  public final ImageView ivToxicArrow;

  @NonNull
  public final RadioGroup rgToxic;

  /**
   * Slots 48 to 51, from ll_isyouduwupin through rbtn_isyouduwupin.
   */
  @NonNull
  public final LinearLayout layoutNarcotics;

  @NonNull
  public final TextView tvNarcotics;

  @NonNull
  public final ImageView ivNarcoticsArrow;

  @NonNull
  public final RadioGroup rgNarcotics;

  /**
   * Slots 52 to 55, from ll_iszhibao through rbtn_iszhibao.
   */
  @NonNull
  public final LinearLayout layoutExplosive;

  @NonNull
  public final TextView tvExplosive;

  @NonNull
  public final ImageView ivExplosiveArrow;

  @NonNull
  public final RadioGroup rgExplosive;

  /**
   * Slots 56 and 57, the last two ids, tv_drawer_reset and tv_drawer_search.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  /**
   * Reads the array by position only: views[k] must be the view bind found for ids[k] and must
   * have the type cast here, or a ClassCastException is thrown. Adding a view means inserting its
   * id and its cast at the same slot and moving every later index up by one.
   */
  private CompanySearchBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.etCompanyName = (EditText) views[0];
    this.etLegalMan = (EditText) views[1];
    this.etLegalManPhone = (EditText) views[2];
    this.etMainDutyMan = (EditText) views[3];
    this.etPermitRange = (EditText) views[4];
    this.tvCompanyType = (TextView) views[5];
    this.tvCompanyTypeFirst = (TextView) views[6];
    this.tvCompanyTypeSecond = (TextView) views[7];
    this.layoutRegion = (LinearLayout) views[8];
    this.tvRegion = (TextView) views[9];
    this.ivRegionArrow = (ImageView) views[10];
    this.rvRegion = (RecyclerView) views[11];
    this.layoutChemical = (LinearLayout) views[12];
    this.tvChemical = (TextView) views[13];
    this.ivChemicalArrow = (ImageView) views[14];
    this.rvChemical = (RecyclerView) views[15];
    this.layoutIndustry = (LinearLayout) views[16];
    this.tvIndustry = (TextView) views[17];
    this.ivIndustryArrow = (ImageView) views[18];
    this.rvIndustry = (RecyclerView) views[19];
    this.layoutLegalEdu = (LinearLayout) views[20];
    this.tvLegalEdu = (TextView) views[21];
    this.ivLegalEduArrow = (ImageView) views[22];
    this.rvLegalEdu = (RecyclerView) views[23];
    this.layoutLegalEduMajor = (LinearLayout) views[24];
    this.tvLegalEduMajor = (TextView) views[25];
    this.ivLegalEduMajorArrow = (ImageView) views[26];
    this.rvLegalEduMajor = (RecyclerView) views[27];
    this.layoutHazardLevel = (LinearLayout) views[28];
    this.tvHazardLevel = (TextView) views[29];
    this.ivHazardLevelArrow = (ImageView) views[30];
    this.rvHazardLevel = (RecyclerView) views[31];
    this.layoutPermitType = (LinearLayout) views[32];
    this.tvPermitType = (TextView) views[33];
    this.ivPermitTypeArrow = (ImageView) views[34];
    this.rvPermitType = (RecyclerView) views[35];
    this.layoutHazardousChemical = (LinearLayout) views[36];
    this.tvHazardousChemical = (TextView) views[37];
    this.ivHazardousChemicalArrow = (ImageView) views[38];
    this.rgHazardousChemical = (RadioGroup) views[39];
    this.layoutHazardousProcess = (LinearLayout) views[40];
    this.tvHazardousProcess = (TextView) views[41];
    this.ivHazardousProcessArrow = (ImageView) views[42];
    this.rgHazardousProcess = (RadioGroup) views[43];
    this.layoutToxic = (LinearLayout) views[44];
    this.tvToxic = (TextView) views[45];
    this.ivToxicArrow = (ImageView) views[46];
    this.rgToxic = (RadioGroup) views[47];
    this.layoutNarcotics = (LinearLayout) views[48];
    this.tvNarcotics = (TextView) views[49];
    this.ivNarcoticsArrow = (ImageView) views[50];
    this.rgNarcotics = (RadioGroup) views[51];
    this.layoutExplosive = (LinearLayout) views[52];
    this.tvExplosive = (TextView) views[53];
    this.ivExplosiveArrow = (ImageView) views[54];
    this.rgExplosive = (RadioGroup) views[55];
    this.tvReset = (TextView) views[56];
    this.tvSearch = (TextView) views[57];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams come from the root's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the drawer root itself, which bind casts; addView below
    // attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanySearchBinding bind(@NonNull View rootView) {
    // Order here is the constructor's slot order; e.g. R.id.img_drop_iszhibao is the 55th entry,
    // index 54, so it becomes ivExplosiveArrow.
    int[] ids = {
        R.id.edtv_drawer_company,
        R.id.edtv_drawer_companyLeader,
        R.id.edtv_drawer_companyLeaderPhone,
        R.id.edtv_drawer_companyfuzePerson,
        R.id.edtv_drawer_xukefanwei,
        R.id.tv_companyType,
        R.id.tv_company_type_first,
        R.id.tv_company_type_second,
        R.id.ll_area,
        R.id.tv_area_title_result,
        R.id.img_drop_area,
        R.id.drawer_area_rv,
        R.id.ll_huagong_fenlei,
        R.id.tv_huagongfenlei_title_result,
        R.id.img_drop_huagong_fenlei,
        R.id.drawer_huagong_fenlei_rv,
        R.id.ll_huagongyuan_name,
        R.id.tv_huagongyuanmingcheng_title_result,
        R.id.img_drop_huagongyuan_name,
        R.id.drawer_huagongyuan_name_rv,
        R.id.ll_faren_xueli,
        R.id.tv_farenxueli_title_result,
        R.id.img_drop_faren_xueli,
        R.id.drawer_faren_xueli_rv,
        R.id.ll_faren_zhuanye,
        R.id.tv_farenzhuanye_title_result,
        R.id.img_drop_faren_zhuanye,
        R.id.drawer_faren_zhuanye_rv,
        R.id.ll_weixianyuan_jibie,
        R.id.tv_weixianyuanjibie_title_result,
        R.id.img_drop_weixianyuan_jibie,
        R.id.drawer_weixianyuan_jibie_rv,
        R.id.ll_xukezheng_fenlei,
        R.id.tv_xukezhengfenlei_title_result,
        R.id.img_drop_xukezheng_fenlei,
        R.id.drawer_xukezheng_fenlei_rv,
        R.id.ll_weixianhuaxuepin,
        R.id.tv_weixianhuaxuepin_title_result,
        R.id.img_drop_weixianhauxuepin,
        R.id.rbtn_weixianhuaxuepin,
        R.id.ll_weixianhuaxuepingongyi,
        R.id.tv_weixianhuaxuepingongyi_title_result,
        R.id.img_drop_weixianhauxuepingongyi,
        R.id.rbtn_weixianhuaxuepingongyi,
        R.id.ll_juduwupin,
        R.id.tv_juduwupin_title_result,
        R.id.img_drop_juduwupin,
        R.id.rbtn_juduwupin,
        R.id.ll_isyouduwupin,
        R.id.tv_shifoudupin_title_result,
        R.id.img_drop_isyouduwupin,
        R.id.rbtn_isyouduwupin,
        R.id.ll_iszhibao,
        R.id.tv_iszhibao_title_result,
        R.id.img_drop_iszhibao,
        R.id.rbtn_iszhibao,
        R.id.tv_drawer_reset,
        R.id.tv_drawer_search
    };
    // Sized from ids, so with 58 ids the constructor's highest slot, 57, is always filled.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById searches the whole drawer tree, so each id must be unique within it or the
      // first match in traversal order is taken.
      views[i] = rootView.findViewById(ids[i]);
      // The loop stops at the first null: if only tv_drawer_reset were missing, slots 0 to 55
      // would fill and the throw at i = 56 would name it.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts the root to LinearLayout, so another root type throws ClassCastException before any
    // field is set.
    return new CompanySearchBinding((LinearLayout) rootView, views);
  }
}
