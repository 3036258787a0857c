/*
 * Binds the level icon and the four text views of one risk row, so an adapter can fill each item's
 * name, type, level and responsible person. bind checks five ids in a fixed order and throws on
 * the first missing one, reporting it by resource name. The root is cast to LinearLayout only
 * after every view is found.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of a risk row (R.layout.item_risk_info).
 */
public final class RiskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRiskIcon;

  @NonNull
  public final TextView tvRiskName;

  @NonNull
  public final TextView tvRiskType;

  @NonNull
  public final TextView tvRiskLevel;

  @NonNull
  public final TextView tvDutyMan;

  private RiskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRiskIcon,
      @NonNull TextView tvRiskName, @NonNull TextView tvRiskType, @NonNull TextView tvRiskLevel,
      @NonNull TextView tvDutyMan) {
    this.rootView = rootView;
    this.ivRiskIcon = ivRiskIcon;
    this.tvRiskName = tvRiskName;
    this.tvRiskType = tvRiskType;
    this.tvRiskLevel = tvRiskLevel;
    this.tvDutyMan = tvDutyMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // The icon field is bound to img_risk_level, and tvDutyMan below is bound to
      // tv_risk_duty_person, so search the layout by id, not by field name.
      id = R.id.img_risk_level;
      ImageView ivRiskIcon = rootView.findViewById(id);
      if (ivRiskIcon == null) {
        break missingId;
      }

      id = R.id.tv_risk_name;
      TextView tvRiskName = rootView.findViewById(id);
      if (tvRiskName == null) {
        break missingId;
      }

      id = R.id.tv_risk_type;
      TextView tvRiskType = rootView.findViewById(id);
      if (tvRiskType == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      TextView tvRiskLevel = rootView.findViewById(id);
      if (tvRiskLevel == null) {
        break missingId;
      }

      id = R.id.tv_risk_duty_person;
      TextView tvDutyMan = rootView.findViewById(id);
      if (tvDutyMan == null) {
        break missingId;
      }

      return new RiskBinding((LinearLayout) rootView, ivRiskIcon, tvRiskName, tvRiskType,
          tvRiskLevel, tvDutyMan);
    }
    // A break lands here with id set to the missing view. For example, a layout without
    // tv_risk_type ends the search at the third lookup, and the message names tv_risk_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
