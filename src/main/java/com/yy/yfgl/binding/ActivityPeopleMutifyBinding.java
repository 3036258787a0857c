/*
 * Resolves three required views of the layout (the refresh container, the list and the bottom
 * text) and keeps them as final fields; bind reports the first one it cannot find by resource
 * name. Both inflate overloads end in bind, so every way of making this binding runs the same
 * checks.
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
 * Holds the views of R.layout.activity_people_mutify: the refreshable list and the bottom confirm
 * bar. The root also holds the main toolbar views, which the screens look up themselves.
 */
public final class ActivityPeopleMutifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomCommit;

  private ActivityPeopleMutifyBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBottomCommit) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvBottomCommit = tvBottomCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleMutifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleMutifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, which bind needs; parent still
    // drives the LayoutParams.
    View root = inflater.inflate(R.layout.activity_people_mutify, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleMutifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break exits with id naming the view just found
    // missing.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is spelled recylerView, unlike the recyclerView field; a layout using the field's
      // spelling as its id would not be found.
      id = R.id.recylerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_commit;
      TextView tvBottomCommit = rootView.findViewById(id);
      if (tvBottomCommit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPeopleMutifyBinding((LinearLayout) rootView, refreshLayout, recyclerView,
          tvBottomCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
