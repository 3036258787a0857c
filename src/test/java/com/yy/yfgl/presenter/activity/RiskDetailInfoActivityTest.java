/*
 * Checks the risk detail screen reached in two ways: by tapping a row of the enterprise risk list,
 * and by building it straight from an Intent that carries an id. openRow clicks a list row, then
 * builds the detail screen from the Intent that click started, so each detail runs in the list's
 * logged-in session. The first test compares a row that shows the LEC block with one that shows
 * the LS block. The second covers a load by id, a server refusal shown as a toast, and an empty id
 * that makes the screen finish.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.open;
import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.openHome;
import static com.yy.yfgl.presenter.activity.RiskListActivityTest.openRisks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RiskDetailInfoActivityTest extends AppTest {

    /**
     * Reads a TextView's text by id. It throws ClassCastException if the id names another kind of
     * view. XunJianDetailsActivityTest also uses it.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * position is an adapter position, and row scrolls it into view first. getNextStartedActivity
     * removes the Intent it returns, so each call gets the screen its own click started.
     */
    private static RiskDetailInfoActivity openRow(RiskListActivity list, int position) {
        RiskListActivityTest.row(list, position).performClick();
        return open(RiskDetailInfoActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void rowOpensDetailWithLecOrLsBlock() {
        RiskListActivity list = openRisks(openHome("qiye01", "Qiye@2024", 9), 4);

        // Row 3 carries the probability, frequency and loss fields, while row 1 carries the LS
        // pair, so the two visibility checks below are mirror images.
        RiskDetailInfoActivity lec = openRow(list, 3);
        assertEquals("风险详情", text(lec, R.id.main_toolbar_title));
        assertEquals("液氯储罐", text(lec, R.id.tv_risk_name));
        assertEquals("设备设施", text(lec, R.id.tv_label_risk_type));
        assertEquals("触电,淹溺", text(lec, R.id.tv_risk_type));
        assertEquals("FX-001", text(lec, R.id.tv_risk_code));
        assertEquals("人工辨识", text(lec, R.id.tv_risk_identify_method));
        assertEquals(View.VISIBLE, lec.findViewById(R.id.view_risk_identify_LEC).getVisibility());
        assertEquals(View.GONE, lec.findViewById(R.id.view_risk_identify_LS).getVisibility());
        assertEquals("可能，但不经常", text(lec, R.id.tv_risk_happen_probability));
        assertEquals("每天工作时间内暴露", text(lec, R.id.tv_risk_frequently));
        assertEquals("3-9人死亡", text(lec, R.id.tv_risk_happen_lost));
        assertEquals("重大风险", text(lec, R.id.tv_risk_level));
        assertEquals("720", text(lec, R.id.tv_risk_d));
        assertEquals("王建国", text(lec, R.id.tv_risk_report_person));
        // Only the date shape is checked: four, two and two digits, a space, then anything. The
        // time part can vary.
        assertTrue(text(lec, R.id.tv_risk_report_time).matches("\\d{4}-\\d{2}-\\d{2} .*"));
        assertEquals("张三", text(lec, R.id.tv_risk_manager_person));
        assertEquals("公司", text(lec, R.id.tv_risk_manager_level));
        assertEquals("定期巡检，设置报警联锁", text(lec, R.id.tv_risk_manager_handle_method));

        RiskDetailInfoActivity ls = openRow(list, 1);
        assertEquals("配电室", text(ls, R.id.tv_risk_name));
        assertEquals("系统辨识", text(ls, R.id.tv_risk_identify_method));
        assertEquals(View.GONE, ls.findViewById(R.id.view_risk_identify_LEC).getVisibility());
        assertEquals(View.VISIBLE, ls.findViewById(R.id.view_risk_identify_LS).getVisibility());
        // startsWith is used because the shown label continues past this prefix.
        assertTrue(text(ls, R.id.tv_risk_happend_probability_ls).startsWith("Ⅲ 没有保护措施"));
        assertTrue(text(ls, R.id.tv_risk_lost_ls).startsWith("Ⅳ 违反法律、法规"));
        assertEquals("显著危险", text(ls, R.id.tv_risk_level));
        assertEquals("12", text(ls, R.id.tv_risk_d));
    }

    @Test
    public void loadsRiskById() {
        // No screen opens the detail by id (its keys are private); the extras are the screen's own.
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        // This Intent is reused below, where putExtra on risk_info_id replaces the id and keeps
        // data_type.
        Intent byId = new Intent().putExtra("data_type", "data_type_id").putExtra("risk_info_id", "3");
        RiskDetailInfoActivity detail = Robolectric.buildActivity(RiskDetailInfoActivity.class, byId).setup().get();
        // The fields fill in after an asynchronous load, so the name is polled before any other
        // field is read.
        waitRunning(() -> text(detail, R.id.tv_risk_name).equals("配电室"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_risk_identify_LS).getVisibility());
        assertEquals("FX-003", text(detail, R.id.tv_risk_code));

        // a risk of a company the user does not belong to
        ShadowToast.reset();
        // The same Intent now asks for id 5, and the refusal arrives later as a toast, so
        // waitForToast is used.
        Robolectric.buildActivity(RiskDetailInfoActivity.class, byId.putExtra("risk_info_id", "5")).setup();
        assertEquals("网络请求失败：60090001", waitForToast());

        ShadowToast.reset();
        // An empty id is rejected during setup: the toast is already the latest one with no wait,
        // and the activity is finishing.
        RiskDetailInfoActivity empty = Robolectric.buildActivity(RiskDetailInfoActivity.class, byId.putExtra("risk_info_id", "")).setup().get();
        assertEquals("参数有误，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }
}
