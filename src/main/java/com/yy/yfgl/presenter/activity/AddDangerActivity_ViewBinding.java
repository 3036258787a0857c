/*
 * Fills AddDangerActivity's twenty-five view fields from a source view and clears them on unbind,
 * which may run only once because it drops the target and a second call throws. Compared with
 * AddDangerActivity2's binding, rvHiddenLevel and rvZhenggaiWay are lists, place, position and
 * edtvZhenggaiBumen are EditTexts, and ll_zhenggaiBumen is bound as a LinearLayout.
 */
package com.yy.yfgl.presenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yy.yfgl.R;

public class AddDangerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private AddDangerActivity target;

  @UiThread
  public AddDangerActivity_ViewBinding(AddDangerActivity target, View source) {
    this.target = target;

    // Same three toolbar ids that BaseFragment_ViewBinding and AddDangerActivity2_ViewBinding
    // read.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'tv_title'", TextView.class);
    target.view_left_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action1, "field 'view_left_action'", ImageView.class);
    target.view_right_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action2, "field 'view_right_action'", ImageView.class);
    target.view_check_time = Utils.findRequiredView(source, R.id.view_check_time, "field 'view_check_time'");
    target.view_check_person = Utils.findRequiredView(source, R.id.view_check_person, "field 'view_check_person'");
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    // Danger type stays a row with a text view, as in AddDangerActivity2.
    target.view_danger_type = Utils.findRequiredView(source, R.id.view_danger_type, "field 'view_danger_type'");
    target.tv_danger_type = Utils.findRequiredViewAsType(source, R.id.tv_danger_type, "field 'tv_danger_type'", TextView.class);
    target.ed_danger_description = Utils.findRequiredViewAsType(source, R.id.ed_danger_description, "field 'ed_danger_description'", EditText.class);
    // The deadline keeps a row and a text view, while the fix way is bound further down as a list.
    target.view_fix_deadline = Utils.findRequiredView(source, R.id.view_fix_deadline, "field 'view_fix_deadline'");
    target.tv_fix_deadline_time = Utils.findRequiredViewAsType(source, R.id.tv_fix_deadline_time, "field 'tv_fix_deadline_time'", TextView.class);
    target.view_danger_fix_duty_man = Utils.findRequiredView(source, R.id.view_danger_fix_duty_man, "field 'view_danger_fix_duty_man'");
    target.tv_danger_fix_duty_man = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_man, "field 'tv_danger_fix_duty_man'", TextView.class);
    target.view_danger_fix_duty_man_phone = Utils.findRequiredView(source, R.id.view_danger_fix_duty_man_phone, "field 'view_danger_fix_duty_man_phone'");
    target.tv_danger_fix_duty_man_phone = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_man_phone, "field 'tv_danger_fix_duty_man_phone'", TextView.class);
    // The separator line is a plain View, with no type check.
    target.view_duty_depart_line = Utils.findRequiredView(source, R.id.view_duty_depart_line, "field 'view_duty_depart_line'");
    target.rv_danger_img_view = Utils.findRequiredViewAsType(source, R.id.rv_danger_img_view, "field 'rv_danger_img_view'", RecyclerView.class);
    // Hidden level is a RecyclerView here rather than a row and a text view.
    target.rvHiddenLevel = Utils.findRequiredViewAsType(source, R.id.rv_hidden_level, "field 'rvHiddenLevel'", RecyclerView.class);
    // Place and position are bound as EditTexts.
    target.edtvHiddenPlace = Utils.findRequiredViewAsType(source, R.id.edtv_hidden_place, "field 'edtvHiddenPlace'", EditText.class);
    // The field name edtvHiddenPostion must match the activity's field, while the id only has to
    // exist in the layout.
    target.edtvHiddenPostion = Utils.findRequiredViewAsType(source, R.id.edtv_hidden_position, "field 'edtvHiddenPostion'", EditText.class);
    target.edtvZhenggaiBumen = Utils.findRequiredViewAsType(source, R.id.edtv_zhenggai_bumen, "field 'edtvZhenggaiBumen'", EditText.class);
    // Field rvZhenggaiWay reads id rv_zhengGaiWai; each name is matched on its own side, the field
    // to the activity and the id to the layout.
    target.rvZhenggaiWay = Utils.findRequiredViewAsType(source, R.id.rv_zhengGaiWai, "field 'rvZhenggaiWay'", RecyclerView.class);
    target.btn_danger_add = Utils.findRequiredViewAsType(source, R.id.btn_danger_add, "field 'btn_danger_add'", Button.class);
    // Bound after the button; the order matters only for which fields are already set when a
    // lookup fails.
    target.ll_zhenggaiBumen = Utils.findRequiredViewAsType(source, R.id.ll_zhanggai_bumen, "field 'll_zhenggaiBumen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copy, then null the field, so a repeat unbind hits the check below and throws.
    AddDangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty-five fields the constructor set, in the same order.
    target.tv_title = null;
    target.view_left_action = null;
    target.view_right_action = null;
    target.view_check_time = null;
    target.view_check_person = null;
    target.tv_check_time = null;
    target.tv_check_person = null;
    target.view_danger_type = null;
    target.tv_danger_type = null;
    target.ed_danger_description = null;
    target.view_fix_deadline = null;
    target.tv_fix_deadline_time = null;
    target.view_danger_fix_duty_man = null;
    target.tv_danger_fix_duty_man = null;
    target.view_danger_fix_duty_man_phone = null;
    target.tv_danger_fix_duty_man_phone = null;
    target.view_duty_depart_line = null;
    target.rv_danger_img_view = null;
    target.rvHiddenLevel = null;
    target.edtvHiddenPlace = null;
    target.edtvHiddenPostion = null;
    target.edtvZhenggaiBumen = null;
    target.rvZhenggaiWay = null;
    target.btn_danger_add = null;
    target.ll_zhenggaiBumen = null;
  }
}
