/*
 * Fills JZOABaseFragmentActivity's title and both action views from the layout and clears them
 * again in unbind. CompanyListActivity's binding calls this constructor before binding its own
 * fields.
 */
package com.yy.yfgl.presenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yy.yfgl.R;

public class JZOABaseFragmentActivity_ViewBinding implements Unbinder {
    private JZOABaseFragmentActivity target;

    @UiThread
    public JZOABaseFragmentActivity_ViewBinding(JZOABaseFragmentActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'tv_title'", TextView.class);
        target.view_left_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action1, "field 'view_left_action'", ImageView.class);
        target.view_right_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action2, "field 'view_right_action'", ImageView.class);
    }

    /**
     * target is nulled on the first call, so a second unbind throws. Subclasses that override it
     * must call super, as CallSuper requires.
     */
    @CallSuper
    @Override
    public void unbind() {
        JZOABaseFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.view_left_action = null;
        target.view_right_action = null;
    }
}
