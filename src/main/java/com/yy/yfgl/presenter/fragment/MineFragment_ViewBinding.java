/*
 * Fills MineFragment's @BindView fields for ButterKnife. The constructor runs during
 * ButterKnife.bind, after the base binding has handled its own fields.
 */
package com.yy.yfgl.presenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yy.yfgl.R;
import com.yy.yfgl.presenter.BaseFragment_ViewBinding;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        // Utils.findRequiredViewAsType throws if a view is missing or has the wrong type; the
        // quoted field name is used in that error message.
        super(target, source);
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'tv_title'", TextView.class);
        target.view_left_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action1, "field 'view_left_action'", ImageView.class);
        target.view_right_action = Utils.findRequiredViewAsType(source, R.id.main_toolbar_action2, "field 'view_right_action'", ImageView.class);
        target.btn_setting_logout = Utils.findRequiredViewAsType(source, R.id.btn_setting_logout, "field 'btn_setting_logout'", Button.class);
    }
}
