/*
 * Gives the screen typed access to its two filter texts, refresh container and list. bind finds
 * them in that order inside a labeled block and throws NullPointerException with the resource name
 * of the first absent one; both inflate forms build the tree and then call bind.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.activity_pai_cha: the date and company filters and the refreshable summary list.
 */
public final class ActivityPaiChaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPaiChaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvCompany, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvCompany = tvCompany;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiChaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are created from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiChaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root; the block below attaches it
    // when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pai_cha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvDate comes from R.id.tv_choose_date and tvCompany from R.id.tv_choose_company, the same
      // ids ActivityAddNewOnlineBinding uses for its date and company views.
      id = R.id.tv_choose_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_choose_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      // If both refreshLayout and rv_list were missing, only refreshLayout would be named, since
      // the first break ends the block.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or ClassCastException is thrown.
      return new ActivityPaiChaBinding((LinearLayout) rootView, tvDate, tvCompany, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
