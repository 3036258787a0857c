/*
 * Tests the inspection record screen and holds shared helpers that the detail-list test imports. A
 * supervisor sees industry chips and records, narrows the records by tapping a chip and then by a
 * company picked through CompanyListActivity; tapping a record starts the detail list with that
 * company id. An enterprise user sees only its own record, has no add button, and its detail rows
 * neither show the arrow nor open the edit form. The row helpers bind fresh view holders through
 * the adapter, so assertions cover every row, not only those laid out on screen.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnLineZhiFaTest extends AppTest {

    /** Logs in as the supervisor jianguan01 through the login screen. */
    static void loginAsSupervisor() {
        waitForStarted(LoginActivityTest.login("jianguan01", "Jianguan@2024"));
    }

    /**
     * The row at position as the list's adapter binds it: only the rows that fit on Robolectric's
     * 320x470dp screen are laid out as children, so rows are read through the adapter.
     */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Builds and binds a holder that is not attached to the list. Clicking its view reaches
        // whatever listener the adapter set on the item view while creating or binding it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of all rows the adapter holds, each row ended by "--". */
    static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            sb.append(texts(row(list, i))).append("--\n");
        }
        return sb.toString();
    }

    /** Taps the list row (or chip) at position. */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Hands a company picked in CompanyListActivity back to the screen that asked for it. */
    static void pickCompany(Activity screen, String companyId, String companyName) {
        // Reads the intent the screen started for the pick and checks that it asks
        // CompanyListActivity in the mode that returns a company id.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(CompanyListActivity.changeSelectGetCompanyIdAction, asked.getStringExtra(CompanyListActivity.fromTypeKey));
        // Delivers the pick as RESULT_OK with the companyId and companyName extras the screen
        // reads from the result.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("companyId", companyId).putExtra("companyName", companyName));
    }

    @Test
    public void listsRecordsFiltersByIndustryAndCompanyAndOpensRecord() {
        loginAsSupervisor();
        OnLineZhiFa screen = Robolectric.buildActivity(OnLineZhiFa.class).setup().get();
        RecyclerView chips = screen.findViewById(R.id.rv_hangye_type);
        RecyclerView records = screen.findViewById(R.id.rv_list);
        // Chips and records load separately, so both counts are awaited together.
        waitSettled(screen, () -> chips.getAdapter().getItemCount() == 4 && records.getAdapter().getItemCount() == 3);

        assertEquals("危险化学品\n--\n烟花爆竹\n--\n工贸企业\n--\n非煤矿山\n--\n", rows(chips));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        String all = rows(records);
        assertTrue(all, all.startsWith("工贸企业\n"));
        assertTrue(all, all.contains("检查企业：济南恒信危化品经营有限公司\n罚款金额：0元\n检查项：1 / 2\n"));
        assertTrue(all, all.contains("检查企业：济南安泰化工有限公司\n罚款金额：2000元\n检查项：2 / 3\n"));

        // Chip 0 filters the records to its industry, leaving two of the three.
        tapRow(chips, 0);
        waitSettled(screen, () -> records.getAdapter().getItemCount() == 2);
        assertTrue(rows(records).contains("历城精细化工有限公司"));
        assertTrue(rows(records).contains("济南安泰化工有限公司"));

        // The right title opens the company picker; picking company "1" then leaves one record.
        screen.findViewById(R.id.tv_right_title).performClick();
        pickCompany(screen, "1", "济南安泰化工有限公司");
        waitSettled(screen, () -> records.getAdapter().getItemCount() == 1);
        assertTrue(rows(records), rows(records).startsWith("危险化学品\n") && rows(records).contains("检查企业：济南安泰化工有限公司"));

        tapRow(records, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnLineZhiFaDetailList.class.getName(), detail.getComponent().getClassName());
        // The detail list is opened for the tapped record's company id.
        assertEquals("1", detail.getStringExtra("companyId"));
    }

    @Test
    public void enterpriseUserNeitherAddsNorEditsRecords() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        OnLineZhiFa screen = Robolectric.buildActivity(OnLineZhiFa.class).setup().get();
        RecyclerView records = screen.findViewById(R.id.rv_list);
        // Waits on the record's content, since an enterprise user gets only its own company's
        // record.
        waitSettled(screen, () -> rows(records).contains("检查企业：济南安泰化工有限公司"));
        assertEquals(1, records.getAdapter().getItemCount());
        // The add button is hidden for this user.
        assertEquals(View.GONE, screen.findViewById(R.id.fab).getVisibility());

        OnLineZhiFaDetailList detail = Robolectric.buildActivity(OnLineZhiFaDetailList.class,
                new Intent().putExtra("companyId", "1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.rv_list);
        waitRunning(() -> items.getAdapter().getItemCount() == 3);
        // No arrow, and a tap starts nothing.
        assertEquals(View.GONE, row(items, 0).findViewById(R.id.item_arrow).getVisibility());
        tapRow(items, 0);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
