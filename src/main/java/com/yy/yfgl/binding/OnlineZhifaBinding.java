/*
 * Binds an already inflated row view to five TextViews. There is no inflate, so the caller
 * inflates the row and passes its root to bind. bind resolves the ids in order and either returns
 * a binding with every field non-null or throws a NullPointerException naming the first missing
 * id.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of an online enforcement record row (R.layout.item_online_zhifa).
 */
public final class OnlineZhifaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCheckContent;

  @NonNull
  public final TextView tvCheckRequire;

  @NonNull
  public final TextView tvCheckRules;

  private OnlineZhifaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTime, @NonNull TextView tvCheckContent, @NonNull TextView tvCheckRequire,
      @NonNull TextView tvCheckRules) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvCheckContent = tvCheckContent;
    this.tvCheckRequire = tvCheckRequire;
    this.tvCheckRules = tvCheckRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineZhifaBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // The field names do not follow the ids: tv_online_type feeds tvTitle and tv_online_date
      // feeds tvTime. tv_online_line1 to line3 feed tvCheckContent, tvCheckRequire and
      // tvCheckRules.
      id = R.id.tv_online_type;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_date;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // OnlineZhifaDetailBinding also binds the same tv_online_line ids, but each binding searches
      // only under its own rootView, so the rows do not clash.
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

      id = R.id.tv_online_line3;
      TextView tvCheckRules = rootView.findViewById(id);
      if (tvCheckRules == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five children were found.
      return new OnlineZhifaBinding((LinearLayout) rootView, tvTitle, tvTime, tvCheckContent,
          tvCheckRequire, tvCheckRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
