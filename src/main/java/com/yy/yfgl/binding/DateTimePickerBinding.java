/*
 * Wraps the inflated date_time_picker layout, whose root is a FrameLayout with no bound children,
 * so callers only get the root back through getRoot. Both inflate overloads end in bind, which
 * does the cast.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds R.layout.date_time_picker, an empty container: DateTimePickerFragment shows its picker as a
 * dialog.
 */
public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DateTimePickerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new DateTimePickerBinding((FrameLayout) rootView);
  }
}
