/*
 * Fills AddDangerActivity2's twenty-nine view fields from a source view in one pass and clears the
 * same fields on unbind. Row containers come back as plain Views, while text, edit, list and
 * button fields are looked up with a check against the stated class. Every lookup is required, so
 * the layout must hold every id. unbind may run only once, because it drops the target before
 * clearing and a second call throws.
 */
package com.yy.yfgl.presenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yy.yfgl.R;

public class AddDangerActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind depends on this.
   */
  private AddDangerActivity2 target;

  @UiThread
  public AddDangerActivity2_ViewBinding(AddDangerActivity2 target, View source) {
    this.target = target;

    // The three toolbar ids match those BaseFragment_ViewBinding reads.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'tv_title'", TextView.class);
    target.view_left_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action1, "field 'view_left_action'", ImageView.class);
    target.view_right_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action2, "field 'view_right_action'", ImageView.class);
    // findRequiredView returns a plain View with no type check.
    target.view_check_time = Utils.findRequiredView(source, R.id.view_check_time, "field 'view_check_time'");
    target.view_check_person = Utils.findRequiredView(source, R.id.view_check_person, "field 'view_check_person'");
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.tv_check_person = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tv_check_person'", TextView.class);
    // A row and a text view for the hidden level; AddDangerActivity binds a list under
    // rv_hidden_level instead.
    target.view_hidden_level = Utils.findRequiredView(source, R.id.view_hidden_level, "field 'view_hidden_level'");
    target.tv_hidden_level = Utils.findRequiredViewAsType(source, R.id.tv_hidden_level, "field 'tv_hidden_level'", TextView.class);
    target.view_danger_type = Utils.findRequiredView(source, R.id.view_danger_type, "field 'view_danger_type'");
    target.tv_danger_type = Utils.findRequiredViewAsType(source, R.id.tv_danger_type, "field 'tv_danger_type'", TextView.class);
    // Address and location each get a row and a text view here, where AddDangerActivity binds edit
    // fields for place and position.
    target.view_danger_addr = Utils.findRequiredView(source, R.id.view_danger_addr, "field 'view_danger_addr'");
    target.tv_danger_addr = Utils.findRequiredViewAsType(source, R.id.tv_danger_addr, "field 'tv_danger_addr'", TextView.class);
    target.view_danger_local = Utils.findRequiredView(source, R.id.view_danger_local, "field 'view_danger_local'");
    target.tv_danger_local = Utils.findRequiredViewAsType(source, R.id.tv_danger_local, "field 'tv_danger_local'", TextView.class);
    // The description is the only EditText this screen binds; the other entries are text views
    // beside their rows.
    target.ed_danger_description = Utils.findRequiredViewAsType(source, R.id.ed_danger_description, "field 'ed_danger_description'", EditText.class);
    // Fix way is a row with a text view here, while AddDangerActivity binds a list for it.
    target.view_fix_way = Utils.findRequiredView(source, R.id.view_fix_way, "field 'view_fix_way'");
    target.view_fix_deadline = Utils.findRequiredView(source, R.id.view_fix_deadline, "field 'view_fix_deadline'");
    target.tv_fix_way = Utils.findRequiredViewAsType(source, R.id.tv_fix_way, "field 'tv_fix_way'", TextView.class);
    target.tv_fix_deadline_time = Utils.findRequiredViewAsType(source, R.id.tv_fix_deadline_time, "field 'tv_fix_deadline_time'", TextView.class);
    target.view_danger_fix_duty_man = Utils.findRequiredView(source, R.id.view_danger_fix_duty_man, "field 'view_danger_fix_duty_man'");
    target.tv_danger_fix_duty_man = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_man, "field 'tv_danger_fix_duty_man'", TextView.class);
    target.view_danger_fix_duty_man_phone = Utils.findRequiredView(source, R.id.view_danger_fix_duty_man_phone, "field 'view_danger_fix_duty_man_phone'");
    target.tv_danger_fix_duty_man_phone = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_man_phone, "field 'tv_danger_fix_duty_man_phone'", TextView.class);
    // Department is a row plus a text view here; AddDangerActivity binds an EditText and a
    // LinearLayout for it.
    target.view_danger_fix_duty_depart = Utils.findRequiredView(source, R.id.view_danger_fix_duty_depart, "field 'view_danger_fix_duty_depart'");
    target.view_duty_depart_line = Utils.findRequiredView(source, R.id.view_duty_depart_line, "field 'view_duty_depart_line'");
    target.tv_danger_fix_duty_depart = Utils.findRequiredViewAsType(source, R.id.tv_danger_fix_duty_depart, "field 'tv_danger_fix_duty_depart'", TextView.class);
    target.rv_danger_img_view = Utils.findRequiredViewAsType(source, R.id.rv_danger_img_view, "field 'rv_danger_img_view'", RecyclerView.class);
    // If any lookup above fails, binding stops there and the fields already set keep their views.
    target.btn_danger_add = Utils.findRequiredViewAsType(source, R.id.btn_danger_add, "field 'btn_danger_add'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before the views are cleared, so any later unbind
    // sees null and throws.
    AddDangerActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must clear the same twenty-nine fields the constructor set; a field left out would keep its
    // view after unbind.
    target.tv_title = null;
    target.view_left_action = null;
    target.view_right_action = null;
    target.view_check_time = null;
    target.view_check_person = null;
    target.tv_check_time = null;
    target.tv_check_person = null;
    target.view_hidden_level = null;
    target.tv_hidden_level = null;
    target.view_danger_type = null;
    target.tv_danger_type = null;
    target.view_danger_addr = null;
    target.tv_danger_addr = null;
    target.view_danger_local = null;
    target.tv_danger_local = null;
    target.ed_danger_description = null;
    target.view_fix_way = null;
    target.view_fix_deadline = null;
    target.tv_fix_way = null;
    target.tv_fix_deadline_time = null;
    target.view_danger_fix_duty_man = null;
    target.tv_danger_fix_duty_man = null;
    target.view_danger_fix_duty_man_phone = null;
    target.tv_danger_fix_duty_man_phone = null;
    target.view_danger_fix_duty_depart = null;
    target.view_duty_depart_line = null;
    target.tv_danger_fix_duty_depart = null;
    target.rv_danger_img_view = null;
    target.btn_danger_add = null;
  }
}
