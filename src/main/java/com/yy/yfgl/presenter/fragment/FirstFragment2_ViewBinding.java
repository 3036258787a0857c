/*
 * Looks up the home screen's views in the inflated layout and stores them in FirstFragment2's
 * annotated fields, after the base binding class has set its own. Each lookup fails at once when
 * an id is missing or, for the typed lookups, when the view has another class. A layout change
 * therefore surfaces at bind time, with the quoted field name in the error.
 */
package com.yy.yfgl.presenter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.BaseFragment_ViewBinding;

public class FirstFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private FirstFragment2 target;

  @UiThread
  public FirstFragment2_ViewBinding(FirstFragment2 target, View source) {
    // The base fields are bound first, then the fields of this subclass.
    super(target, source);

    this.target = target;

    target.layout_scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollView, "field 'layout_scrollView'", NestedScrollView.class);
    // initViews later replaces this value with its own lookup of the same id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_server_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_pull_swipeLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_dep_person_name = Utils.findRequiredViewAsType(source, R.id.tv_depart_user_name, "field 'tv_dep_person_name'", TextView.class);
    // The field is a plain View, so this lookup has no class check.
    target.layout_select_company = Utils.findRequiredView(source, R.id.layout_select_company, "field 'layout_select_company'");
    target.tv_current_select_company = Utils.findRequiredViewAsType(source, R.id.tv_current_select_company, "field 'tv_current_select_company'", TextView.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", LinearLayout.class);
    target.mFloatBtn = Utils.findRequiredViewAsType(source, R.id.floatBtn, "field 'mFloatBtn'", FloatingActionButton.class);
  }
}
