/*
 * Binds CompanyListActivity's toolbar views, drawer and drawer container from the inflated layout,
 * after the superclass constructor has bound the base toolbar fields. findRequiredViewAsType fails
 * when an id is missing or points to a view of another type, so the layout must contain all five
 * ids with the given types.
 */
package com.yy.yfgl.presenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.yy.yfgl.R;

public class CompanyListActivity_ViewBinding extends JZOABaseFragmentActivity_ViewBinding {
    private CompanyListActivity target2;

    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target, View source){
        super(target, source);
        this.target2 = target;

        target.tv_title_ = Utils.findRequiredViewAsType(source, R.id.company_toolbar_title, "field 'tv_title_'", TextView.class);
        target.view_left_action_ = Utils.findRequiredViewAsType(source, R.id.company_toolbar_action1, "field 'view_left_action_'", TextView.class);
        target.right_topText = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'right_topText'", TextView.class);

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
        target.fragment_parent = Utils.findRequiredViewAsType(source, R.id.fragment_parent, "field 'fragment_parent'", FrameLayout.class);

    }

}
