/*
 * Assigns each view field of DangerDetailFixedFragment by looking up its resource id in the given
 * root view, after the base binder has handled inherited fields. Every lookup is required, so a
 * missing id or a view of the wrong type throws an exception that names the field. TextView,
 * Button, ImageView and RecyclerView fields are cast to those types. Plain View fields are looked
 * up without a type check.
 */
package com.yy.yfgl.presenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yy.yfgl.R;
import com.yy.yfgl.presenter.BaseFragment_ViewBinding;

public class DangerDetailFixedFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment whose fields were assigned in the constructor.
   */
  private DangerDetailFixedFragment target;

  @UiThread
  public DangerDetailFixedFragment_ViewBinding(DangerDetailFixedFragment target, View source) {
    // Binds inherited BaseFragment fields before this class's own fields.
    super(target, source);

    this.target = target;

    // The root container and the row wrappers are bound as plain View, since only View methods are
    // available on them through these fields.
    target.layout_all = Utils.findRequiredView(source, R.id.layout_all, "field 'layout_all'");
    target.view_check_time = Utils.findRequiredView(source, R.id.view_check_time, "field 'view_check_time'");
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.btn_danger_update = Utils.findRequiredViewAsType(source, R.id.btn_danger_update, "field 'btn_danger_update'", Button.class);
    target.rv_danger_fixed_img_view = Utils.findRequiredViewAsType(source, R.id.rv_danger_fixed_img_view, "field 'rv_danger_fixed_img_view'", RecyclerView.class);
    target.view_fix_cost_line = Utils.findRequiredView(source, R.id.view_fix_cost_line, "field 'view_fix_cost_line'");
    target.view_danger_rectify_cost = Utils.findRequiredView(source, R.id.view_danger_rectify_cost, "field 'view_danger_rectify_cost'");
    target.tv_danger_rectify_cost = Utils.findRequiredViewAsType(source, R.id.tv_danger_rectify_cost, "field 'tv_danger_rectify_cost'", TextView.class);
    // The field view_un_fixed is looked up under R.id.view_un_repair, not an id matching its name.
    // Any layout change must keep the view_un_repair id.
    target.view_un_fixed = Utils.findRequiredView(source, R.id.view_un_repair, "field 'view_un_fixed'");
    target.layout_fixed = Utils.findRequiredView(source, R.id.layout_fixed, "field 'layout_fixed'");
    // This is a second photo RecyclerView, separate from rv_danger_fixed_img_view, with its own
    // id.
    target.rv_danger_fixed_img_view_done = Utils.findRequiredViewAsType(source, R.id.rv_danger_fixed_img_view_done, "field 'rv_danger_fixed_img_view_done'", RecyclerView.class);
    // The receiver-related fields are the ones from view_un_recv down to btn_danger_receiver.
    target.view_un_recv = Utils.findRequiredView(source, R.id.view_un_recv, "field 'view_un_recv'");
    target.layout_receiver = Utils.findRequiredView(source, R.id.layout_receiver, "field 'layout_receiver'");
    // Each receiver row is bound twice: once as its wrapper View and once as its TextView. The
    // result and time rows also get an ImageView.
    target.view_receiver_result = Utils.findRequiredView(source, R.id.view_receiver_result, "field 'view_receiver_result'");
    target.tv_receiver_result = Utils.findRequiredViewAsType(source, R.id.tv_receiver_result, "field 'tv_receiver_result'", TextView.class);
    target.img_receiver_result = Utils.findRequiredViewAsType(source, R.id.img_receiver_result, "field 'img_receiver_result'", ImageView.class);
    target.view_receiver_time = Utils.findRequiredView(source, R.id.view_receiver_time, "field 'view_receiver_time'");
    target.tv_receiver_time = Utils.findRequiredViewAsType(source, R.id.tv_receiver_time, "field 'tv_receiver_time'", TextView.class);
    target.img_receiver_time = Utils.findRequiredViewAsType(source, R.id.img_receiver_time, "field 'img_receiver_time'", ImageView.class);
    target.view_receiver_person = Utils.findRequiredView(source, R.id.view_receiver_person, "field 'view_receiver_person'");
    target.tv_receiver_person = Utils.findRequiredViewAsType(source, R.id.tv_receiver_person, "field 'tv_receiver_person'", TextView.class);
    target.view_receiver_person_phone = Utils.findRequiredView(source, R.id.view_receiver_person_phone, "field 'view_receiver_person_phone'");
    target.tv_receiver_person_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_person_phone, "field 'tv_receiver_person_phone'", TextView.class);
    // This is the last required lookup. If any earlier lookup threw, this and the remaining fields
    // stay unassigned.
    target.btn_danger_receiver = Utils.findRequiredViewAsType(source, R.id.btn_danger_receiver, "field 'btn_danger_receiver'", Button.class);
  }
}
