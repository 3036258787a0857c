/*
 * Binds a layout whose only needed view is its root, so bind performs no lookups and cannot fail
 * on a missing id.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.activity_file_open, whose root is the container the viewer adds
 * its WebView or document reader to. container and getRoot() are the same object.
 */
public final class ActivityFileOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as rootView; views added here appear directly under the layout root.
   */
  @NonNull
  public final RelativeLayout container;

  private ActivityFileOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the RelativeLayout itself; addView below attaches
    // it and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.activity_file_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileOpenBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout container = (RelativeLayout) rootView;
    return new ActivityFileOpenBinding(container, container);
  }
}
