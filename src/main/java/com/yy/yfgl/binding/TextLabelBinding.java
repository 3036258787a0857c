/*
 * Binds a layout made of one TextView, exposed both as tvTitle and as the root. bind checks for
 * null, casts, and builds the binding from that single view.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private TextLabelBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.tvTitle = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is the only type check, so any other view type throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new TextLabelBinding((TextView) rootView, text);
  }
}
