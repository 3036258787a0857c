/*
 * Inflates or binds the process fragment's layout, a ScrollView holding three ViewStubs, and keeps
 * the stubs so the fragment can inflate the sections it needs later. bind casts each lookup
 * straight to ViewStub with no null check, so the layout must contain all three ids.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yy.yfgl.R;

public final class ProcessFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ViewStub viewStub1;

  @NonNull
  public final ViewStub viewStub2;

  @NonNull
  public final ViewStub viewStub9;

  private ProcessFragmentBinding(@NonNull ScrollView rootView, @NonNull ViewStub viewStub1, @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub9) {
    this.rootView = rootView;
    this.viewStub1 = viewStub1;
    this.viewStub2 = viewStub2;
    this.viewStub9 = viewStub9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then adding the view keeps root as the inflated
    // layout. Inflating with attach set to true would return parent instead. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.process_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Call this on a freshly inflated view, before any stub is inflated, because an inflated
   * ViewStub removes itself from the hierarchy and its id lookup then finds nothing.
   */
  @NonNull
  public static ProcessFragmentBinding bind(@NonNull View rootView) {
    return new ProcessFragmentBinding((ScrollView) rootView, (ViewStub) rootView.findViewById(R.id.viewStub1), (ViewStub) rootView.findViewById(R.id.viewStub2), (ViewStub) rootView.findViewById(R.id.viewStub9));
  }
}
