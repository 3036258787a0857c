/*
 * Exercises binding a logged-in user to a company. The screen gets the user's profile in an extra
 * and fills the phone and sex fields from it. It refuses to bind before a company has been found
 * and searches companies by name. Search messages are checked in order: empty text, an unknown
 * name, then a partial name that resolves to one company. A bind request toasts a
 * wait-for-confirmation message and finishes. Afterwards PrefsHelper must hold the first-company
 * flag as false and company info naming the bound company.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.MyInfoResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BindCompanyActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static void search(BindCompanyActivity activity, String name) {
        // Toasts are reset so each search is judged by its own message. An empty search toasts at
        // once, while a lookup toasts only after the reply, which is why the unknown-name case
        // uses waitForToast.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.ed_company_search)).setText(name);
        activity.findViewById(R.id.tv_oper_search).performClick();
    }

    @Test
    public void searchesACompanyAndAsksToBind() {
        waitForStarted(LoginActivityTest.login("zhangsan", "Zhang@2024"));
        MyInfoResp.DataEntity user = new MyInfoResp.DataEntity();
        user.setUsername("张三");
        user.setMobile("13900000002");
        user.setEmail("zhangsan@example.com");
        user.setSex("1");
        // The extra name comes from UserInfoModifyActivity's companion, so both screens must agree
        // on it; sex "1" is expected to check the male radio button.
        Intent it = new Intent(app, BindCompanyActivity.class).putExtra(UserInfoModifyActivity.Companion.getKey(), user);
        BindCompanyActivity activity = Robolectric.buildActivity(BindCompanyActivity.class, it).setup().get();
        assertEquals("13900000002", ((EditText) activity.findViewById(R.id.ed_value_phone_num)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.radioMale)).isChecked());

        // Binding before any search has found a company gives the input_invalid toast.
        activity.findViewById(R.id.btn_bind_company).performClick();
        assertEquals(app.getString(R.string.input_invalid), ShadowToast.getTextOfLatestToast());
        search(activity, "");
        assertEquals(app.getString(R.string.company_search_tag_null), ShadowToast.getTextOfLatestToast());
        search(activity, "不存在的企业");
        assertEquals(app.getString(R.string.msg_company_not_exist), waitForToast());
        search(activity, "安泰");
        TextView label = activity.findViewById(R.id.tv_label_bind_company);
        // The partial name 安泰 resolves to the full company name, which fills the label
        // asynchronously, so the test polls it.
        waitFor(() -> "济南安泰化工有限公司".equals(label.getText().toString()));

        ShadowToast.reset();
        activity.findViewById(R.id.btn_bind_company).performClick();
        assertEquals(app.getString(R.string.company_bind_request_success_wait_confirm), waitForToast());
        assertTrue(activity.isFinishing());
        // getBoolean defaults to true here, so reading false proves the flag was actually written.
        assertFalse(PrefsHelper.getInstance(app).getBoolean("company_first", true));
        assertTrue(PrefsHelper.getInstance(app).getString("company_info").contains("济南安泰化工有限公司"));
    }

    @Test
    public void needsTheUser() {
        // Started without the user extra, the screen toasts param_data_null during setup and
        // finishes.
        BindCompanyActivity activity = Robolectric.buildActivity(BindCompanyActivity.class).setup().get();
        assertEquals(app.getString(R.string.param_data_null), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
