/*
 * Wraps an already inflated view whose root is a single TextView. There is no inflate here, so the
 * caller supplies the view to bind.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the empty-list placeholder (R.layout.empty_data), a single TextView.
 */
public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new EmptyBinding((TextView) rootView);
  }
}
