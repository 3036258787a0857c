/*
 * Binds the layout's QianMingView and save button; bind casts the root and does both lookups in
 * one expression.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yy.yfgl.R;
import com.yy.yfgl.view.QianMingView;

public final class ActivityQianmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QianMingView signatureView;

  @NonNull
  public final Button saveButton;

  private ActivityQianmingBinding(@NonNull LinearLayout rootView, @NonNull QianMingView signatureView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.signatureView = signatureView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQianmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so no LayoutParams come from the root's layout_ attributes, and no attaching
    // happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQianmingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout root; addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qianming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQianmingBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; the casts throw ClassCastException if
    // qianmingView is not a QianMingView or save_button is not a Button, and the root must be a
    // LinearLayout.
    return new ActivityQianmingBinding((LinearLayout) rootView, (QianMingView) rootView.findViewById(R.id.qianmingView), (Button) rootView.findViewById(R.id.save_button));
  }
}
