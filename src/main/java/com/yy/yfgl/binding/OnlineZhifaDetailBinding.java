/*
 * Binds an already inflated row view to seven TextViews and an ImageView, each found by id under
 * the given root. bind resolves them in a fixed order and returns a binding only when every one
 * exists; otherwise it throws a NullPointerException naming the first missing id. The LinearLayout
 * root is cast last.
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
 * Holds the views of an online enforcement item row (R.layout.item_online_zhifa_detail_list).
 */
public final class OnlineZhifaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Bound from item_arrow; the only non-text child held.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCheckContent;

  @NonNull
  public final TextView tvCheckRequire;

  @NonNull
  public final TextView tvHaveProblem;

  @NonNull
  public final TextView tvFine;

  @NonNull
  public final TextView tvSiteCondition;

  @NonNull
  public final TextView tvOpinion;

  private OnlineZhifaDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName,
      @NonNull ImageView ivArrow, @NonNull TextView tvCheckContent,
      @NonNull TextView tvCheckRequire, @NonNull TextView tvHaveProblem, @NonNull TextView tvFine,
      @NonNull TextView tvSiteCondition, @NonNull TextView tvOpinion) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.ivArrow = ivArrow;
    this.tvCheckContent = tvCheckContent;
    this.tvCheckRequire = tvCheckRequire;
    this.tvHaveProblem = tvHaveProblem;
    this.tvFine = tvFine;
    this.tvSiteCondition = tvSiteCondition;
    this.tvOpinion = tvOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineZhifaDetailBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // On break, id is whatever was assigned last, which is the failing lookup. If item_arrow is
    // missing, tv_company_name was already found and the message names item_arrow.
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // tv_online_line1 to line6 map in order to tvCheckContent, tvCheckRequire, tvHaveProblem,
      // tvFine, tvSiteCondition and tvOpinion. Swapping two ids here swaps which field gets which
      // view.
      id = R.id.tv_online_line1;
      TextView tvCheckContent = rootView.findViewById(id);
      if (tvCheckContent == null) {
        break missingId;
      }

      id = R.id.tv_online_line2;
      TextView tvCheckRequire = rootView.findViewById(id);
      if (tvCheckRequire == null) {
        break missingId;
      }

      // The line ids shared with OnlineZhifaBinding are looked up only under this rootView, so the
      // two row types can reuse them.
      id = R.id.tv_online_line3;
      TextView tvHaveProblem = rootView.findViewById(id);
      if (tvHaveProblem == null) {
        break missingId;
      }

      id = R.id.tv_online_line4;
      TextView tvFine = rootView.findViewById(id);
      if (tvFine == null) {
        break missingId;
      }

      id = R.id.tv_online_line5;
      TextView tvSiteCondition = rootView.findViewById(id);
      if (tvSiteCondition == null) {
        break missingId;
      }

      id = R.id.tv_online_line6;
      TextView tvOpinion = rootView.findViewById(id);
      if (tvOpinion == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All but ivArrow are
      // TextViews, so a swap still compiles.
      return new OnlineZhifaDetailBinding((LinearLayout) rootView, tvCompanyName, ivArrow,
          tvCheckContent, tvCheckRequire, tvHaveProblem, tvFine, tvSiteCondition, tvOpinion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
