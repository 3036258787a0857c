/*
 * Fills BaseFragment's three toolbar fields from a root view and clears them again. The
 * constructor looks each view up by id with a type check; unbind nulls the fields and may run only
 * once, because it drops the target and a second call throws.
 */
package com.yy.yfgl.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.yy.yfgl.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name appears in the error if the id is absent.
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'tv_title'", TextView.class);
    target.view_left_action = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_toolbar_action1, "field 'view_left_action'", ImageView.class);
    target.view_right_action = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_toolbar_action2, "field 'view_right_action'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.view_left_action = null;
    target.view_right_action = null;
  }
}
