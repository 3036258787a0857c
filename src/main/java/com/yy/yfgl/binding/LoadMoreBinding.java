/*
 * Wraps an already inflated footer view whose root is a single TextView, so getRoot is also the
 * view that holds the footer text.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the load-more footer (R.layout.load_more), a single TextView.
 */
public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LoadMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadMoreBinding((TextView) rootView);
  }
}
