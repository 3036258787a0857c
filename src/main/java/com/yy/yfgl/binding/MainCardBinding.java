/*
 * Binds the fragment_main_card layout, whose root is a SmartRefreshLayout, to typed fields: five
 * risk TextViews, a LinearLayout, one more TextView and a RecyclerView. inflate always inflates
 * without a parent and passes the result to bind. bind looks up the eight children in a fixed
 * order and throws on the first one that is missing. Callers get one object that holds every view,
 * so a layout change that drops or renames an id fails at bind time rather than at first use.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.fragment_main_card. The root is the refresh layout itself.
 */
public final class MainCardBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Always the same object as rootView, set in the constructor; it is a second public handle, not
   * a child found by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRiskTotal;

  @NonNull
  public final TextView tvRiskSerious;

  @NonNull
  public final TextView tvRiskBigger;

  @NonNull
  public final TextView tvRiskNormal;

  @NonNull
  public final TextView tvRiskLower;

  @NonNull
  public final LinearLayout overdueEntry;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView cardList;

  private MainCardBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView tvRiskTotal,
      @NonNull TextView tvRiskSerious, @NonNull TextView tvRiskBigger, @NonNull TextView tvRiskNormal,
      @NonNull TextView tvRiskLower, @NonNull LinearLayout overdueEntry, @NonNull TextView countText,
      @NonNull RecyclerView cardList) {
    this.rootView = rootView;
    this.refreshLayout = rootView;
    this.tvRiskTotal = tvRiskTotal;
    this.tvRiskSerious = tvRiskSerious;
    this.tvRiskBigger = tvRiskBigger;
    this.tvRiskNormal = tvRiskNormal;
    this.tvRiskLower = tvRiskLower;
    this.overdueEntry = overdueEntry;
    this.countText = countText;
    this.cardList = cardList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container. Unlike the
    // other inflating bindings, there is no overload to supply a parent or attach.
    return bind(inflater.inflate(R.layout.fragment_main_card, null, false));
  }

  @NonNull
  public static MainCardBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // Each step sets id before findViewById, so the exception below names exactly the view that
    // was not found. When several are missing, the order of lookups decides which one is reported.
    missingId: {
      id = R.id.tv_risk_Total;
      TextView tvRiskTotal = rootView.findViewById(id);
      if (tvRiskTotal == null) {
        break missingId;
      }

      id = R.id.tv_risk_serious;
      TextView tvRiskSerious = rootView.findViewById(id);
      if (tvRiskSerious == null) {
        break missingId;
      }

      id = R.id.tv_risk_bigger;
      TextView tvRiskBigger = rootView.findViewById(id);
      if (tvRiskBigger == null) {
        break missingId;
      }

      id = R.id.tv_risk_normal;
      TextView tvRiskNormal = rootView.findViewById(id);
      if (tvRiskNormal == null) {
        break missingId;
      }

      id = R.id.tv_risk_lower;
      TextView tvRiskLower = rootView.findViewById(id);
      if (tvRiskLower == null) {
        break missingId;
      }

      id = R.id.ll_yinhuan_chaoqi;
      LinearLayout overdueEntry = rootView.findViewById(id);
      if (overdueEntry == null) {
        break missingId;
      }

      id = R.id.tv_zichaChaoqi;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView cardList = rootView.findViewById(id);
      if (cardList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a SmartRefreshLayout throws
      // ClassCastException only after all eight lookups succeed.
      return new MainCardBinding((SmartRefreshLayout) rootView, tvRiskTotal, tvRiskSerious, tvRiskBigger,
          tvRiskNormal, tvRiskLower, overdueEntry, countText, cardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
