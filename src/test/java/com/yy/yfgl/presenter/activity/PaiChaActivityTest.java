/*
 * Drives the supervisor's inspection summary screen under Robolectric. It logs in, waits for the
 * per-company rows and reads their text. It then taps the checked, unchecked and total counts and
 * follows each started intent into the records list to check what that list loads. tapCount must
 * come before each toast check, because it clears the toast log. Each started intent is taken off
 * the shadow's queue as it is read, so every started screen is seen once.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.find;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.loginAsSupervisor;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.pickCompany;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.row;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PaiChaActivityTest extends AppTest {

    /** Taps the date field and picks day in the date picker dialog it opens. */
    static void pickDay(View dateField, Calendar day) {
        // The dialog shown before the tap is kept, so the wait below ends only when a different
        // dialog object becomes the latest, not while the old one is still on top.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        dateField.performClick();
        waitRunning(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // The pickers are taken in layout order as the year, month and day wheels. The month wheel
        // counts from 1, so Calendar's zero-based month is raised by one: a month value of 2 is
        // set as 3.
        List<NumberPicker> found = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), NumberPicker.class);
        found.get(0).setValue(day.get(Calendar.YEAR));
        found.get(1).setValue(day.get(Calendar.MONTH) + 1);
        found.get(2).setMaxValue(31); // set by hand, the wheels' month listener does not run
        // NumberPicker keeps setValue inside its min and max, so day 31 could not land while the
        // max was still that of a shorter month; the max is raised first for that reason.
        found.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
    }

    /**
     * Clears the toast log so the caller's toast check sees only what this tap shows. It then
     * returns the intent the tap started, or null when the count refuses the tap, as the asserts
     * on zero counts rely on.
     */
    static Intent tapCount(PaiChaActivity screen, RecyclerView list, int row, int countId) {
        ShadowToast.reset();
        row(list, row).findViewById(countId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Checks that the intent targets the records list, builds that screen with it and waits until
     * its adapter holds exactly count rows. A list that is still loading, or one that is longer,
     * does not end the wait.
     */
    static String openList(Intent started, int count) {
        assertEquals(AlreadyCheck.class.getName(), started.getComponent().getClassName());
        AlreadyCheck records = Robolectric.buildActivity(AlreadyCheck.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        waitRunning(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return rows(list);
    }

    @Test
    public void summaryByDateAndCompanyOpensMatchingChecks() {
        loginAsSupervisor();
        PaiChaActivity screen = Robolectric.buildActivity(PaiChaActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The supervisor is expected to see three company rows. Each row starts with the company
        // name, the inspection date line and the number 3.
        waitSettled(screen, () -> list.getAdapter().getItemCount() == 3);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String first = texts(row(list, 0));
        assertTrue(first, first.startsWith("济南安泰化工有限公司\n巡检日期：" + today + "\n3\n"));
        assertTrue(first, first.contains("0.0%"));

        // nothing checked today: the checked count is not clickable
        assertNull(tapCount(screen, list, 0, R.id.ll_yixunjian_total));
        assertEquals("当前数量为0，不可点击", ShadowToast.getTextOfLatestToast());
        // The unchecked count sends type 3 along with the chosen day; further down, the total
        // count sends type 1.
        Intent unchecked = tapCount(screen, list, 0, R.id.ll_weixunjian_total);
        assertEquals("3", unchecked.getStringExtra("type"));
        assertEquals(today, unchecked.getStringExtra("appointTime"));
        String tasks = openList(unchecked, 3);
        assertTrue(tasks, tasks.contains("液氯储罐") && tasks.contains("动火作业") && tasks.contains("配电室"));

        // yesterday both of company 1's tasks were checked
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(screen.findViewById(R.id.tv_choose_date), yesterday);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        assertEquals(day, ((TextView) screen.findViewById(R.id.tv_choose_date)).getText().toString());
        // Picking a day reloads the rows. The wait holds until the first row reports 100.0% for
        // that day.
        waitSettled(screen, () -> texts(row(list, 0)).contains("100.0%"));
        assertNull(tapCount(screen, list, 0, R.id.ll_weixunjian_total));
        assertEquals("当前数量为0，不可点击", ShadowToast.getTextOfLatestToast());
        String checked = openList(tapCount(screen, list, 0, R.id.ll_yixunjian_total), 2);
        assertTrue(checked, checked.contains("巡检人：王建国") && checked.contains("巡检人：张三"));
        Intent all = tapCount(screen, list, 0, R.id.ll_risk_total);
        assertEquals("1", all.getStringExtra("type"));
        openList(all, 2);

        // Choosing the second company narrows the summary to a single row that starts with that
        // company's name.
        screen.findViewById(R.id.tv_choose_company).performClick();
        pickCompany(screen, "2", "济南恒信危化品经营有限公司");
        waitRunning(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).startsWith("济南恒信危化品经营有限公司"));
    }
}
