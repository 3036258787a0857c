/*
 * Base activity holding a toolbar with a title and left and right image actions. The three fields
 * are first filled by view binding; initToolbar and setRightAction look the views up again inside
 * a given container and overwrite those references. initToolbar gives the left action a back icon
 * that finishes the activity and hides the right action until setRightAction shows it.
 */
package com.yy.yfgl.presenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.yy.activity.BaseActivity;
import com.yy.yfgl.R;

public class JZOABaseFragmentActivity extends BaseActivity {

    @BindView(R.id.main_toolbar_title)
    protected TextView tv_title;

    @BindView(R.id.main_toolbar_action1)
    protected ImageView view_left_action;

    @BindView(R.id.main_toolbar_action2)
    protected ImageView view_right_action;

    protected static String appTag = "JZOA";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks the view up inside actionContainer rather than the activity root, so a toolbar inside
     * another view works; afterwards view_right_action refers to that view.
     */
    protected void setRightAction(@DrawableRes int iconRes, View actionContainer, View.OnClickListener listener) {
        view_right_action = actionContainer.findViewById(R.id.main_toolbar_action2);
        view_right_action.setImageResource(iconRes);
        view_right_action.setOnClickListener(listener);
        view_right_action.setVisibility(View.VISIBLE);
    }

    /**
     * actionContainer must hold all three toolbar ids; otherwise findViewById returns null and the
     * following setter calls throw.
     */
    protected void initToolbar(String title, View actionContainer) {
        tv_title = actionContainer.findViewById(R.id.main_toolbar_title);
        tv_title.setText(title);

        view_left_action = actionContainer.findViewById(R.id.main_toolbar_action1);
        view_left_action.setImageResource(R.drawable.ic_back);
        view_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        view_right_action = actionContainer.findViewById(R.id.main_toolbar_action2);
        view_right_action.setVisibility(View.GONE);
    }
}
