/*
 * Wraps the dialog_search layout. inflate builds the FrameLayout root, optionally adds it to a
 * parent and hands it to bind. bind looks up the single EditText and fails fast if the layout
 * lacks it.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.dialog_search: one search input.
 */
public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  private DialogSearchBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent is used only for layout params, and the
    // view is added at most once, below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    int id = R.id.edtv_search;
    EditText etSearch = rootView.findViewById(id);
    // A missing edtv_search ends binding with a NullPointerException that names the resource, so a
    // binding never holds a null etSearch.
    if (etSearch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogSearchBinding((FrameLayout) rootView, etSearch);
  }
}
