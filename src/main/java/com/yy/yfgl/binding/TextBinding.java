/*
 * Wraps a layout that is a single TextView and exposes it both as the root and as tvAreaName. bind
 * does no id lookup, only a null check and a cast.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAreaName;

  private TextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.tvAreaName = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the view is not a TextView.
    TextView text = (TextView) rootView;

    return new TextBinding((TextView) rootView, text);
  }
}
