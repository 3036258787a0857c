/*
 * Binds the seven child views of an inspection row by id and keeps them in final fields, so an
 * adapter can set their text without looking them up again. bind is the only way to build an
 * instance, since the constructor is private. It looks up each id in a fixed order. The first one
 * missing stops the search and raises an exception naming that id, so a layout that drops or
 * renames a view fails at bind time.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of an inspection record row (R.layout.item_paicha_detail).
 */
public final class PaiChaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvCheckMan;

  @NonNull
  public final TextView tvControlLevel;

  @NonNull
  public final TextView tvRiskName;

  @NonNull
  public final TextView tvRiskAddr;

  private PaiChaDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvCompanyName, @NonNull TextView tvAppointTime,
      @NonNull TextView tvCheckMan, @NonNull TextView tvControlLevel, @NonNull TextView tvRiskName,
      @NonNull TextView tvRiskAddr) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCompanyName = tvCompanyName;
    this.tvAppointTime = tvAppointTime;
    this.tvCheckMan = tvCheckMan;
    this.tvControlLevel = tvControlLevel;
    this.tvRiskName = tvRiskName;
    this.tvRiskAddr = tvRiskAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for each id. rootView must be the row's LinearLayout
   * root: the cast runs only after every view is found, and any other root type then throws
   * ClassCastException.
   */
  @NonNull
  public static PaiChaDetailBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // From here on, field names differ from the layout ids: tvAppointTime is tv_xunjian_date,
      // tvCheckMan is tv_xunjian_person, tvControlLevel is tv_guankong_level and tvRiskAddr is
      // tv_risk_location. Search the layout by id, not by field name.
      id = R.id.tv_xunjian_date;
      TextView tvAppointTime = rootView.findViewById(id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_xunjian_person;
      TextView tvCheckMan = rootView.findViewById(id);
      if (tvCheckMan == null) {
        break missingId;
      }

      id = R.id.tv_guankong_level;
      TextView tvControlLevel = rootView.findViewById(id);
      if (tvControlLevel == null) {
        break missingId;
      }

      id = R.id.tv_risk_name;
      TextView tvRiskName = rootView.findViewById(id);
      if (tvRiskName == null) {
        break missingId;
      }

      id = R.id.tv_risk_location;
      TextView tvRiskAddr = rootView.findViewById(id);
      if (tvRiskAddr == null) {
        break missingId;
      }

      return new PaiChaDetailBinding((LinearLayout) rootView, divider, tvCompanyName, tvAppointTime,
          tvCheckMan, tvControlLevel, tvRiskName, tvRiskAddr);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the
    // package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
