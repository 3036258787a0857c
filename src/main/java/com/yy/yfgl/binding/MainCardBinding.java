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

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statText1;

  @NonNull
  public final TextView statText2;

  @NonNull
  public final TextView statText3;

  @NonNull
  public final TextView statText4;

  @NonNull
  public final TextView statText5;

  @NonNull
  public final LinearLayout overdueEntry;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView cardList;

  private MainCardBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView statText1,
      @NonNull TextView statText2, @NonNull TextView statText3, @NonNull TextView statText4,
      @NonNull TextView statText5, @NonNull LinearLayout overdueEntry, @NonNull TextView countText,
      @NonNull RecyclerView cardList) {
    this.rootView = rootView;
    this.refreshLayout = rootView;
    this.statText1 = statText1;
    this.statText2 = statText2;
    this.statText3 = statText3;
    this.statText4 = statText4;
    this.statText5 = statText5;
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
    return bind(inflater.inflate(R.layout.fragment_main_card, null, false));
  }

  @NonNull
  public static MainCardBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.tv_risk_Total;
      TextView statText1 = rootView.findViewById(id);
      if (statText1 == null) {
        break missingId;
      }

      id = R.id.tv_risk_serious;
      TextView statText2 = rootView.findViewById(id);
      if (statText2 == null) {
        break missingId;
      }

      id = R.id.tv_risk_bigger;
      TextView statText3 = rootView.findViewById(id);
      if (statText3 == null) {
        break missingId;
      }

      id = R.id.tv_risk_normal;
      TextView statText4 = rootView.findViewById(id);
      if (statText4 == null) {
        break missingId;
      }

      id = R.id.tv_risk_lower;
      TextView statText5 = rootView.findViewById(id);
      if (statText5 == null) {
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

      return new MainCardBinding((SmartRefreshLayout) rootView, statText1, statText2, statText3,
          statText4, statText5, overdueEntry, countText, cardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
