/*
 * Gives typed access to seven TextViews inside a FrameLayout root. bind looks up each id in a
 * fixed order and stops at the first missing view, throwing a NullPointerException that carries
 * that view's resource name. The binding is built only when all seven views are found. Field names
 * differ from the ids they are filled from, so the mapping is spelled out at the constructor.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

public final class ContactInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPrimaryInfo;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvCategory;

  /**
   * Parameters are stored in order. tvCompanyName gets the view found under R.id.longText,
   * tvPrimaryInfo gets R.id.tv_faren and tvContact gets R.id.tv_phone, and so on down to
   * tvCategory from R.id.tv_sheet_zhenggai_type.
   */
  private ContactInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView nameText,
      @NonNull TextView legalPersonText, @NonNull TextView phoneText,
      @NonNull TextView riskLevelText, @NonNull TextView endDateText,
      @NonNull TextView sheetTitleText, @NonNull TextView zhenggaiTypeText) {
    this.rootView = rootView;
    this.tvCompanyName = nameText;
    this.tvPrimaryInfo = legalPersonText;
    this.tvContact = phoneText;
    this.tvStatus = riskLevelText;
    this.tvDate = endDateText;
    this.tvDescription = sheetTitleText;
    this.tvCategory = zhenggaiTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.longText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_faren;
      TextView legalPersonText = rootView.findViewById(id);
      if (legalPersonText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      TextView riskLevelText = rootView.findViewById(id);
      if (riskLevelText == null) {
        break missingId;
      }

      id = R.id.tv_sheet_endDate;
      TextView endDateText = rootView.findViewById(id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.tv_sheetTitle;
      TextView sheetTitleText = rootView.findViewById(id);
      if (sheetTitleText == null) {
        break missingId;
      }

      id = R.id.tv_sheet_zhenggai_type;
      TextView zhenggaiTypeText = rootView.findViewById(id);
      if (zhenggaiTypeText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a FrameLayout, even when
      // every child id was found.
      return new ContactInfoBinding((FrameLayout) rootView, nameText, legalPersonText, phoneText,
          riskLevelText, endDateText, sheetTitleText, zhenggaiTypeText);
    }
    // This is reached only through a break. getResourceName turns the failed int id into its
    // resource name, so a missing tv_phone is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
