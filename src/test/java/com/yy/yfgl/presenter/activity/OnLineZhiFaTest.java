package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class OnLineZhiFaTest extends AppTest {

    /** Logs in as the supervisor jianguan01 through the login screen. */
    static void loginAsSupervisor() {
        waitForStarted(LoginActivityTest.login("jianguan01", "Jianguan@2024"));
    }

    /** Lets the main looper's clock run (refresh animations, layout) until the condition holds. */
    static void waitRunning(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(texts(list.getChildAt(i))).append("--\n");
        }
        return sb.toString();
    }

    /** Taps the list row (or chip) at position after the list has laid it out. */
    static void tapRow(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
    }

    /** Hands a company picked in CompanyListActivity back to the screen that asked for it. */
    static void pickCompany(Activity screen, String companyId, String companyName) {
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(CompanyListActivity.changeSelectGetCompanyIdAction, asked.getStringExtra(CompanyListActivity.fromTypeKey));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("companyId", companyId).putExtra("companyName", companyName));
    }

    @Test
    public void listsRecordsFiltersByIndustryAndCompanyAndOpensRecord() {
        loginAsSupervisor();
        OnLineZhiFa screen = Robolectric.buildActivity(OnLineZhiFa.class).setup().get();
        RecyclerView chips = screen.findViewById(R.id.rv_hangye_type);
        RecyclerView records = screen.findViewById(R.id.rv_list);
        waitRunning(() -> chips.getChildCount() == 4 && records.getChildCount() == 3);

        assertEquals("危险化学品\n烟花爆竹\n工贸企业\n非煤矿山\n", texts(chips));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        String all = rows(records);
        assertTrue(all, all.startsWith("工贸企业\n"));
        assertTrue(all, all.contains("检查企业：济南恒信危化品经营有限公司\n罚款金额：0元\n检查项：1 / 2\n"));
        assertTrue(all, all.contains("检查企业：济南安泰化工有限公司\n罚款金额：2000元\n检查项：2 / 3\n"));

        tapRow(chips, 0);
        waitRunning(() -> records.getChildCount() == 2);
        assertTrue(rows(records).contains("历城精细化工有限公司"));
        assertTrue(rows(records).contains("济南安泰化工有限公司"));

        ((TextView) screen.findViewById(R.id.tv_right_title)).performClick();
        pickCompany(screen, "1", "济南安泰化工有限公司");
        waitRunning(() -> records.getChildCount() == 1);
        assertTrue(rows(records).contains("检查企业：济南安泰化工有限公司"));

        tapRow(records, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnLineZhiFaDetailList.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("companyId"));
    }
}
