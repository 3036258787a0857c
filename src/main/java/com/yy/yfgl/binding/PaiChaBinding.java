/*
 * Binds an already inflated summary row to its views: a divider, two TextViews, three
 * LinearLayouts each paired with a TextView, and a final TextView. bind resolves the ten ids in
 * order and throws a NullPointerException naming the first one missing, so a returned binding
 * never holds a null field. The LinearLayout and TextView of each pair are separate fields, found
 * by separate ids.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of a company inspection summary row (R.layout.item_paicha). The three count
 * layouts are the click targets; their ids tell the clicks apart.
 */
public final class PaiChaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type under the divider id binds without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final LinearLayout layoutHiddanTotal;

  @NonNull
  public final TextView tvHiddanTotal;

  @NonNull
  public final LinearLayout layoutCheckedTotal;

  @NonNull
  public final TextView tvCheckedTotal;

  @NonNull
  public final LinearLayout layoutUncheckedTotal;

  @NonNull
  public final TextView tvUncheckedTotal;

  @NonNull
  public final TextView tvRate;

  private PaiChaBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCheckDate,
      @NonNull LinearLayout layoutHiddanTotal, @NonNull TextView tvHiddanTotal,
      @NonNull LinearLayout layoutCheckedTotal, @NonNull TextView tvCheckedTotal,
      @NonNull LinearLayout layoutUncheckedTotal, @NonNull TextView tvUncheckedTotal,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCompanyName = tvCompanyName;
    this.tvCheckDate = tvCheckDate;
    this.layoutHiddanTotal = layoutHiddanTotal;
    this.tvHiddanTotal = tvHiddanTotal;
    this.layoutCheckedTotal = layoutCheckedTotal;
    this.tvCheckedTotal = tvCheckedTotal;
    this.layoutUncheckedTotal = layoutUncheckedTotal;
    this.tvUncheckedTotal = tvUncheckedTotal;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaiChaBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // id is set before each lookup and not changed on break, so the failure message names the view
    // that was not found. With ll_risk_total absent, the divider, tv_company_name and
    // tv_xunjian_date lookups have already succeeded and the message names ll_risk_total.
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

      id = R.id.tv_xunjian_date;
      TextView tvCheckDate = rootView.findViewById(id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.ll_risk_total;
      LinearLayout layoutHiddanTotal = rootView.findViewById(id);
      if (layoutHiddanTotal == null) {
        break missingId;
      }

      // tv_risk_total here and tv_risk_Total in MainCardBinding differ only in case; resource ids
      // are case-sensitive, so they are distinct ids.
      id = R.id.tv_risk_total;
      TextView tvHiddanTotal = rootView.findViewById(id);
      if (tvHiddanTotal == null) {
        break missingId;
      }

      id = R.id.ll_yixunjian_total;
      LinearLayout layoutCheckedTotal = rootView.findViewById(id);
      if (layoutCheckedTotal == null) {
        break missingId;
      }

      // The TextView ids tv_yixuanjian_total and tv_weixuanjian_total are spelled differently from
      // the layout ids ll_yixunjian_total and ll_weixunjian_total; each must match the layout file
      // exactly.
      id = R.id.tv_yixuanjian_total;
      TextView tvCheckedTotal = rootView.findViewById(id);
      if (tvCheckedTotal == null) {
        break missingId;
      }

      id = R.id.ll_weixunjian_total;
      LinearLayout layoutUncheckedTotal = rootView.findViewById(id);
      if (layoutUncheckedTotal == null) {
        break missingId;
      }

      id = R.id.tv_weixuanjian_total;
      TextView tvUncheckedTotal = rootView.findViewById(id);
      if (tvUncheckedTotal == null) {
        break missingId;
      }

      id = R.id.tv_xunjianzhanbi;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The compiler accepts any order among
      // arguments of the same type, so only this order keeps each LinearLayout with its own
      // TextView.
      return new PaiChaBinding((LinearLayout) rootView, divider, tvCompanyName, tvCheckDate,
          layoutHiddanTotal, tvHiddanTotal, layoutCheckedTotal, tvCheckedTotal,
          layoutUncheckedTotal, tvUncheckedTotal, tvRate);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
