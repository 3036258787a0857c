/*
 * Binds the activity_online_zhifa layout: a RecyclerView found by rv_hangye_type, a
 * SmartRefreshLayout, a second RecyclerView and a Button. The inflate overloads produce the
 * LinearLayout root and pass it to bind. bind resolves the four ids in order and throws a
 * NullPointerException naming the first absent one. Unlike MainCardBinding, the refresh layout
 * here is a child found by id, not the root.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.activity_online_zhifa: the industry chips, the refreshable record list and the add button.
 */
public final class OnLineZhiFaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final Button addButton;

  private OnLineZhiFaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeList, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recordList, @NonNull Button addButton) {
    this.rootView = rootView;
    this.typeList = typeList;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnLineZhiFaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnLineZhiFaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked, so parent must be non-null if
    // attachToParent is true. With parent null, as in the one-argument overload, the root has no
    // container layout params.
    View root = inflater.inflate(R.layout.activity_online_zhifa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnLineZhiFaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_hangye_type;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      // The fab id must resolve to a Button or a subclass; any other view type there fails with
      // ClassCastException at this assignment.
      id = R.id.fab;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      return new OnLineZhiFaBinding((LinearLayout) rootView, typeList, refreshLayout, recordList, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
