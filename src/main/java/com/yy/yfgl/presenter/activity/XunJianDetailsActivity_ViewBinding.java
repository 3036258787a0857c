/*
 * Binds the views of an inspection details screen into the matching fields of
 * XunJianDetailsActivity, and clears those fields again when they are no longer needed. The
 * constructor looks up each view by resource id under the given source view and assigns it to a
 * target field. Butter Knife's Utils.findRequiredView and findRequiredViewAsType throw when a view
 * is absent, so the layout must contain every id used here. unbind may be called only once after
 * binding; a second call throws because the stored target is already null.
 */
package com.yy.yfgl.presenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yy.yfgl.R;

public class XunJianDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. It is set to null in unbind, and that null is what marks
   * the bindings as already cleared.
   */
  private XunJianDetailsActivity target;

  /**
   * Reads the view tree, so it has to run on the UI thread. Field names and ids do not always
   * match: rgroup_choose comes from R.id.rbtn_choose, rv_danger_img_view from R.id.rv_img,
   * rl_miaoshu from R.id.abnormal_layout and img_container from R.id.ll_img_container. Renaming
   * either side must keep these pairs. The quoted string only names the field in the error
   * message.
   */
  @UiThread
  public XunJianDetailsActivity_ViewBinding(XunJianDetailsActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'tv_title'", TextView.class);
    target.view_left_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action1, "field 'view_left_action'", ImageView.class);
    target.view_right_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action2, "field 'view_right_action'", ImageView.class);
    // Bound as a plain View with no type check, so any widget under this id fits. The view_* rows
    // work the same way.
    target.view_check_person = Utils.findRequiredView(source, R.id.view_check_person, "field 'view_check_person'");
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    target.tv_danger_local2 = Utils.findRequiredViewAsType(source, R.id.tv_danger_local2, "field 'tv_danger_local2'", TextView.class);
    target.view_danger_addr = Utils.findRequiredView(source, R.id.view_danger_addr, "field 'view_danger_addr'");
    target.tv_danger_addr = Utils.findRequiredViewAsType(source, R.id.tv_danger_addr, "field 'tv_danger_addr'", TextView.class);
    target.view_danger_local = Utils.findRequiredView(source, R.id.view_danger_local, "field 'view_danger_local'");
    target.tv_danger_local = Utils.findRequiredViewAsType(source, R.id.tv_danger_local, "field 'tv_danger_local'", TextView.class);
    target.ed_danger_description = Utils.findRequiredViewAsType(source, R.id.ed_danger_description, "field 'ed_danger_description'", EditText.class);
    target.view_fix_deadline = Utils.findRequiredView(source, R.id.view_fix_deadline, "field 'view_fix_deadline'");
    target.tv_fix_deadline_time = Utils.findRequiredViewAsType(source, R.id.tv_fix_deadline_time, "field 'tv_fix_deadline_time'", TextView.class);
    // The id is named like a radio button, but the view must be a RadioGroup or the typed lookup
    // fails.
    target.rgroup_choose = Utils.findRequiredViewAsType(source, R.id.rbtn_choose, "field 'rgroup_choose'", RadioGroup.class);
    target.rbtn_is = Utils.findRequiredViewAsType(source, R.id.rbtn_is, "field 'rbtn_is'", RadioButton.class);
    target.rbtn_no = Utils.findRequiredViewAsType(source, R.id.rbtn_no, "field 'rbtn_no'", RadioButton.class);
    target.rv_danger_img_view = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_danger_img_view'", RecyclerView.class);
    target.btn_danger_add = Utils.findRequiredViewAsType(source, R.id.btn_danger_add, "field 'btn_danger_add'", Button.class);
    target.rl_miaoshu = Utils.findRequiredViewAsType(source, R.id.abnormal_layout, "field 'rl_miaoshu'", LinearLayout.class);
    target.img_container = Utils.findRequiredViewAsType(source, R.id.ll_img_container, "field 'img_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XunJianDetailsActivity target = this.target;
    // Copies the target into a local, rejects a second call, then nulls the stored target before
    // clearing, so repeated calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from keeping the old view tree reachable
    // after unbinding.
    target.tv_title = null;
    target.view_left_action = null;
    target.view_right_action = null;
    target.view_check_person = null;
    target.tv_check_person = null;
    target.tv_danger_local2 = null;
    target.view_danger_addr = null;
    target.tv_danger_addr = null;
    target.view_danger_local = null;
    target.tv_danger_local = null;
    target.ed_danger_description = null;
    target.view_fix_deadline = null;
    target.tv_fix_deadline_time = null;
    target.rgroup_choose = null;
    target.rbtn_is = null;
    target.rbtn_no = null;
    target.rv_danger_img_view = null;
    target.btn_danger_add = null;
    target.rl_miaoshu = null;
    target.img_container = null;
  }
}
