/*
 * Wraps the layout's root alone, since no child views are bound; inflate builds the tree and bind
 * only casts it.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yy.yfgl.R;

/**
 * Exposes no view fields, so callers reach children only through getRoot().
 */
public final class ActivityApprovalProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityApprovalProcessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root; the explicit addView below
    // attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_approval_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalProcessBinding bind(@NonNull View rootView) {
    // Needs no lookups, so it cannot fail on a missing id; only a root that is not a LinearLayout
    // throws, as ClassCastException.
    return new ActivityApprovalProcessBinding((LinearLayout) rootView);
  }
}
