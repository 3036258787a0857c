/*
 * Creates the layout's view tree, or wraps one already built, and resolves its four required views
 * once so the screen reads them from final fields. bind checks them in field order and stops at
 * the first missing id, naming it in the exception.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.activity_add_new_online: industry chips, company and date pickers and the submit button.
 */
public final class ActivityAddNewOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIndustryType;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final Button btnSubmit;

  private ActivityAddNewOnlineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvIndustryType, @NonNull TextView tvCompany, @NonNull TextView tvCheckDate, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.rvIndustryType = rvIndustryType;
    this.tvCompany = tvCompany;
    this.tvCheckDate = tvCheckDate;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_new_online, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the id that findViewById missed.
    missingId: {
      id = R.id.rv_hangye_type;
      RecyclerView rvIndustryType = rootView.findViewById(id);
      if (rvIndustryType == null) {
        break missingId;
      }

      id = R.id.tv_choose_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      TextView tvCheckDate = rootView.findViewById(id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAddNewOnlineBinding((LinearLayout) rootView, rvIndustryType, tvCompany, tvCheckDate, btnSubmit);
    }
    // getResourceName gives the full package:type/entry form, e.g. a name ending in
    // id/rv_hangye_type when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
