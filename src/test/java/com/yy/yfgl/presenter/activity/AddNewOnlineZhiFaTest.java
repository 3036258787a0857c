/*
 * Runs the on-line enforcement record flow end to end under Robolectric. A supervisor opens the
 * record list and taps the floating button to launch the entry form. Submit then rejects the form
 * in a fixed order: industry type first, then company, then date. Once all three are set, the
 * record saves and the form finishes. A fresh list activity must then show one extra record at the
 * top, carrying the chosen type, today's date and the picked company.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.loginAsSupervisor;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.pickCompany;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.row;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.rows;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddNewOnlineZhiFaTest extends AppTest {

    /**
     * Clears older toasts before clicking commit, so waitForToast returns this submission's
     * message and not one left over from an earlier check.
     */
    static String submit(AddNewOnlineZhiFa form) {
        ShadowToast.reset();
        form.findViewById(R.id.btn_commit).performClick();
        return waitForToast();
    }

    @Test
    public void requiresTypeCompanyAndDateThenSavesAndListsRecord() {
        loginAsSupervisor();
        OnLineZhiFa list = Robolectric.buildActivity(OnLineZhiFa.class).setup().get();
        RecyclerView records = list.findViewById(R.id.rv_list);
        // The list loads asynchronously, so it must hold its three rows before the test taps the
        // floating button; the later wait for four then counts exactly the one saved record.
        waitRunning(() -> records.getAdapter().getItemCount() == 3);
        list.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AddNewOnlineZhiFa.class.getName(), started.getComponent().getClassName());

        AddNewOnlineZhiFa form = Robolectric.buildActivity(AddNewOnlineZhiFa.class, started).setup().get();
        RecyclerView chips = form.findViewById(R.id.rv_hangye_type);
        assertEquals("危险化学品\n--\n烟花爆竹\n--\n工贸企业\n--\n非煤矿山\n--\n", rows(chips));

        assertEquals("请选择行业类型", submit(form));
        // Row 1 is the second chip, 烟花爆竹, which is why the new record is later expected to start
        // with that type.
        tapRow(chips, 1);
        assertEquals("请选择企业", submit(form));
        form.findViewById(R.id.tv_choose_company).performClick();
        pickCompany(form, "2", "济南恒信危化品经营有限公司");
        assertEquals("济南恒信危化品经营有限公司", ((TextView) form.findViewById(R.id.tv_choose_company)).getText().toString());
        assertEquals("请选择日期", submit(form));

        // Keeps the current latest dialog so the wait below can tell when the date picker has
        // really appeared; until then getLatestAlertDialog still returns the old one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.tv_choose_date).performClick();
        waitRunning(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
        // Only a startsWith check follows, since the field may carry more than the yyyy-MM-dd day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(((TextView) form.findViewById(R.id.tv_choose_date)).getText().toString().startsWith(today));

        assertEquals("保存成功", submit(form));
        assertTrue(form.isFinishing());

        // A new list activity is built instead of reusing the first one, so the records are
        // fetched again and include the one just saved.
        OnLineZhiFa again = Robolectric.buildActivity(OnLineZhiFa.class).setup().get();
        RecyclerView newRecords = again.findViewById(R.id.rv_list);
        waitRunning(() -> newRecords.getAdapter().getItemCount() == 4);
        String first = texts(row(newRecords, 0));
        // Row 0 being the new record shows the list puts the newest first; its fine and its first
        // check-item count both start at zero.
        assertTrue(first, first.startsWith("烟花爆竹\n" + today));
        assertTrue(first, first.contains("检查企业：济南恒信危化品经营有限公司\n罚款金额：0元\n检查项：0 / 2\n"));
    }
}
