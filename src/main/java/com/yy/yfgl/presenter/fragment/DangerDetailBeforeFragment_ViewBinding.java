/*
 * Assigns each view field of DangerDetailBeforeFragment by looking up its resource id in the given
 * root view. The base binder runs first for inherited fields. Every lookup is required:
 * ButterKnife's Utils throws an exception whose message names the field if the id is not found or
 * the view has the wrong type.
 */
package com.yy.yfgl.presenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yy.yfgl.R;
import com.yy.yfgl.presenter.BaseFragment_ViewBinding;

public class DangerDetailBeforeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment whose fields this binder filled.
   */
  private DangerDetailBeforeFragment target;

  @UiThread
  public DangerDetailBeforeFragment_ViewBinding(DangerDetailBeforeFragment target, View source) {
    // Runs first so that fields declared in BaseFragment are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // The quoted description appears only in the exception message when the lookup or type cast
    // fails.
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    target.tv_fix_way = Utils.findRequiredViewAsType(source, R.id.tv_fix_way, "field 'tv_fix_way'", TextView.class);
    target.tv_fix_deadline = Utils.findRequiredViewAsType(source, R.id.tv_fix_deadline, "field 'tv_fix_deadline'", TextView.class);
    target.tv_danger_type = Utils.findRequiredViewAsType(source, R.id.tv_danger_type, "field 'tv_danger_type'", TextView.class);
    target.tv_danger_describe = Utils.findRequiredViewAsType(source, R.id.tv_danger_describe, "field 'tv_danger_describe'", TextView.class);
    // Bound as a RecyclerView, because the fragment sets its layout manager and adapter.
    target.rv_danger_img_view = Utils.findRequiredViewAsType(source, R.id.rv_danger_img_view, "field 'rv_danger_img_view'", RecyclerView.class);
    target.tv_hidden_level = Utils.findRequiredViewAsType(source, R.id.tv_hidden_level, "field 'tv_hidden_level'", TextView.class);
    target.tv_danger_addr = Utils.findRequiredViewAsType(source, R.id.tv_danger_addr, "field 'tv_danger_addr'", TextView.class);
    target.tv_danger_local = Utils.findRequiredViewAsType(source, R.id.tv_danger_local, "field 'tv_danger_local'", TextView.class);
    target.tv_danger_fix_duty_man = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_man, "field 'tv_danger_fix_duty_man'", TextView.class);
    target.tv_danger_fix_duty_man_phone = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_man_phone, "field 'tv_danger_fix_duty_man_phone'", TextView.class);
    // These two are bound as plain View, because the fragment only toggles their visibility.
    target.view_duty_depart_line = Utils.findRequiredView(source, R.id.view_duty_depart_line, "field 'view_duty_depart_line'");
    target.view_danger_fix_duty_depart = Utils.findRequiredView(source, R.id.view_danger_fix_duty_depart, "field 'view_danger_fix_duty_depart'");
    target.tv_danger_fix_duty_depart = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_depart, "field 'tv_danger_fix_duty_depart'", TextView.class);
  }
}
