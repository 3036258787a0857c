/*
 * Wraps the layout and its RecyclerView; bind resolves the list with one direct lookup, while the
 * inflate overloads only build the tree and pass it on.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.yy.yfgl.R;

/**
 * Holds recyclerView as a final field so callers skip repeated findViewById calls.
 */
public final class ActivityApprovalProcessContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityApprovalProcessContainerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalProcessContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalProcessContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root; addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_approval_process_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalProcessContainerBinding bind(@NonNull View rootView) {
    // The field holds whatever findViewById(R.id.recycler_view) returns, searching the root and
    // all its descendants.
    return new ActivityApprovalProcessContainerBinding((LinearLayout) rootView, (RecyclerView) rootView.findViewById(R.id.recycler_view));
  }
}
