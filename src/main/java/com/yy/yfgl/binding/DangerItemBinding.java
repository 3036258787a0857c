/*
 * Binds a list row with a LinearLayout root that holds an image, four TextViews, two nested label
 * rows and a plain divider view. bind looks up each id in order. For the two row containers it
 * passes the found view to LabelRowBinding.bind, so their inner views are resolved too. A missing
 * view at any step ends the lookup with a NullPointerException naming that id, and the object is
 * created only after all eight lookups succeed.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of a danger list row. layoutDeadline and layoutTypeInfo are nested bindings over
 * included rows, not plain views.
 */
public final class DangerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDangerImage;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvBriefInfo;

  @NonNull
  public final TextView lbsText;

  @NonNull
  public final TextView tvCheckPerson;

  @NonNull
  public final LabelRowBinding layoutDeadline;

  @NonNull
  public final LabelRowBinding layoutTypeInfo;

  /**
   * Typed only as View, so any widget under R.id.view_in_center_vertical satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private DangerItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView dangerIcon,
      @NonNull TextView statusText, @NonNull TextView describeText, @NonNull TextView lbsText,
      @NonNull TextView personText, @NonNull LabelRowBinding deadlineRow,
      @NonNull LabelRowBinding typeRow, @NonNull View divider) {
    this.rootView = rootView;
    this.ivDangerImage = dangerIcon;
    this.tvState = statusText;
    this.tvBriefInfo = describeText;
    this.lbsText = lbsText;
    this.tvCheckPerson = personText;
    this.layoutDeadline = deadlineRow;
    this.layoutTypeInfo = typeRow;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DangerItemBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.img_danger;
      AppCompatImageView dangerIcon = rootView.findViewById(id);
      if (dangerIcon == null) {
        break missingId;
      }

      // The view under R.id.img_status is read as a TextView and ends up in tvState.
      id = R.id.img_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_danger_describe;
      TextView describeText = rootView.findViewById(id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.tv_manger_lbs;
      TextView lbsText = rootView.findViewById(id);
      if (lbsText == null) {
        break missingId;
      }

      id = R.id.tv_manger_person;
      TextView personText = rootView.findViewById(id);
      if (personText == null) {
        break missingId;
      }

      id = R.id.view_danger_fix_deadline;
      View deadlineRow = rootView.findViewById(id);
      if (deadlineRow == null) {
        break missingId;
      }
      // The inner checks are handed to LabelRowBinding.bind. Whatever it does on a missing child
      // happens here, before the later ids are looked up.
      LabelRowBinding binding_deadlineRow = LabelRowBinding.bind(deadlineRow);

      id = R.id.view_danger_type;
      View typeRow = rootView.findViewById(id);
      if (typeRow == null) {
        break missingId;
      }
      // The same nested step for the row under R.id.view_danger_type, which is stored as
      // layoutTypeInfo.
      LabelRowBinding binding_typeRow = LabelRowBinding.bind(typeRow);

      id = R.id.view_in_center_vertical;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, at the end. A root of another type therefore
      // fails with ClassCastException only after all the children were found.
      return new DangerItemBinding((LinearLayout) rootView, dangerIcon, statusText, describeText,
          lbsText, personText, binding_deadlineRow, binding_typeRow, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
