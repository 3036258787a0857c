/*
 * Tests the daily task list that the company user opens from the home tile. It checks the row
 * text, the newest-first order, the extras a row tap sends to the inspection screen, and a task
 * that has no appointed time. Rows are built straight from the adapter with row() and read with
 * shown(), which skips hidden views, so the expected strings list only what a user sees. tapRow
 * clicks such a built row.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.fragment.FirstFragment2Test.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RiChangListActivityTest extends AppTest {

    /** Logs in through the login screen and opens the home screen the app opens next. */
    static MainFrameActivity2 openHome(String user, String password, int tileCount) {
        // The login screen must start its next activity before the home screen is built. The home
        // screen is built without that intent, and the wait holds until tileCount tiles are laid
        // out.
        waitForStarted(LoginActivityTest.login(user, password));
        MainFrameActivity2 main = Robolectric.buildActivity(MainFrameActivity2.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.rv_server_view);
        waitRunning(() -> tiles.getChildCount() == tileCount);
        return main;
    }

    static <T extends Activity> T open(Class<T> screen, Intent started) {
        // Fails early when the tap started a different screen from the one the test builds.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** qiye01's daily tasks, opened from the home tile, with the rows loaded. */
    static RiChangListActivity openDailyTasks() {
        RiChangListActivity list = open(RiChangListActivity.class, tapTile(openHome("qiye01", "Qiye@2024", 9), "日常巡检"));
        ListView rows = list.findViewById(R.id.lv_danger_info);
        // Five tasks must be in the adapter before any row is read.
        waitSettled(list, () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        return list;
    }

    /** The row at position as the list's adapter draws it (the short screen lays out only the first rows). */
    static View row(Activity list, int position) {
        ListView rows = list.findViewById(R.id.lv_danger_info);
        // Passing null as the recycled view makes the adapter build a new row on each call, and
        // that row is not attached to the list.
        return rows.getAdapter().getView(position, null, rows);
    }

    /** The texts a view shows: unlike texts(), nothing inside a hidden group (the row's 实际巡检人 block). */
    static String shown(View view) {
        // A hidden view cuts off its whole subtree, and each visible TextView adds its text and a
        // newline. A visible group holding a visible A and a hidden B therefore gives "A\n".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    static Intent tapRow(Activity list, int position) {
        ListView rows = list.findViewById(R.id.lv_danger_info);
        // The clicked view comes from row(), not from the list's children, so rows below the
        // screen can be tapped. The position is also passed as the id.
        rows.performItemClick(row(list, position), position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    static String today(String time) {
        // Puts today's date in yyyy-MM-dd form and a space in front of time, matching the
        // appointed times the rows show.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + time;
    }

    @Test
    public void listsTasksNewestFirstAndRowOpensInspection() throws Exception {
        RiChangListActivity list = openDailyTasks();

        assertEquals("日常任务", ((TextView) list.findViewById(R.id.main_toolbar_title)).getText().toString());
        // The task at 14:00 comes before the one at 09:00 in the list.
        assertEquals("配电室\n未巡检\n隐患地点:配电室\n巡检人:  李四\n管理层级\n部门\n约定巡检时间\n" + today("14:00") + "\n",
                shown(row(list, 0)));
        assertEquals("液氯储罐\n未巡检\n隐患地点:储罐区A区\n巡检人:  王建国\n管理层级\n公司\n约定巡检时间\n" + today("09:00") + "\n",
                shown(row(list, 2)));
        // an inspected task shows who did it instead of 未巡检
        String done = shown(row(list, 3));
        assertTrue(done, done.startsWith("危化品仓库\n隐患地点:仓库\n巡检人:  张三\n管理层级\n部门\n约定巡检时间\n"));
        assertTrue(done, done.endsWith("\n实际巡检人\n张三\n"));

        Intent started = tapRow(list, 0);
        assertEquals(XunJianDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("relaId", 0));
        assertEquals("0", started.getStringExtra("fromType"));
        // An unchecked task sends an empty checker name, while a checked one sends the name of
        // whoever did it.
        assertEquals("", started.getStringExtra("actCheckMan"));
        started = tapRow(list, 3);
        assertEquals(5, started.getIntExtra("relaId", 0));
        assertEquals("张三", started.getStringExtra("actCheckMan"));

        // a task the server sends without an appointed time is listed, with the time blank
        backendTable("dailyChecks").get(1).remove("appointTime");
        ((SmartRefreshLayout) list.findViewById(R.id.dangers_pull_swipeLayout)).autoRefresh();
        waitSettled(list, () -> shown(row(list, 4)).startsWith("动火作业\n"));
        // The fifth row's time line is now empty, so its text ends with the label and a bare
        // newline.
        assertTrue(shown(row(list, 4)), shown(row(list, 4)).endsWith("\n约定巡检时间\n\n"));
        // and opens its inspection, with the time blank
        XunJianDetailsActivity detail = open(XunJianDetailsActivity.class, tapRow(list, 4));
        TextView risk = detail.findViewById(R.id.tv_check_person);
        // The checker field filling in shows that the inspection has loaded, so its deadline field
        // can be read.
        waitRunning(() -> risk.getText().length() > 0);
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_fix_deadline_time)).getText().toString());
    }
}
