/*
 * Drives the risk list screen opened from the home screen's 清单检查 tile. Other tests reuse its
 * helpers. openRisks waits until the adapter count and the toolbar title "风险告知(n)" agree, and
 * names joins every row's name with ';' after scrolling each row into view. The tests cover the
 * level and start-date filter and its reset, paging with SmartRefreshLayout load-more after a new
 * search, and an agent account that picks a company first. The title's count follows the rows
 * loaded so far, which is what search waits on.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.open;
import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.openHome;
import static com.yy.yfgl.presenter.fragment.FirstFragment2Test.tapTile;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RiskListActivityTest extends AppTest {

    /** The risk list opened from the 清单检查 tile of an opened home screen, with its rows loaded. */
    static RiskListActivity openRisks(MainFrameActivity2 main, int rowCount) {
        RiskListActivity list = open(RiskListActivity.class, tapTile(main, "清单检查"));
        RecyclerView rows = list.findViewById(R.id.lv_risk_info);
        // Both the adapter count and the title must reach rowCount, so the caller gets a list
        // whose rows and header agree.
        waitSettled(list, () -> rows.getAdapter().getItemCount() == rowCount && title(list).equals("风险告知(" + rowCount + ")"));
        return list;
    }

    /** The row at position, scrolled into view (the short screen lays out only the first rows). */
    static View row(RiskListActivity list, int position) {
        return item(list.findViewById(R.id.lv_risk_info), position);
    }

    static View item(RecyclerView rows, int position) {
        // RecyclerView only creates holders for rows it has laid out, and
        // findViewHolderForAdapterPosition returns null for the others. So the row is scrolled to,
        // and its holder is polled until it exists.
        rows.scrollToPosition(position);
        waitRunning(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RiskListActivity list) {
        return ((TextView) list.findViewById(R.id.main_toolbar_title)).getText().toString();
    }

    static String names(RiskListActivity list) {
        RecyclerView rows = list.findViewById(R.id.lv_risk_info);
        StringBuilder sb = new StringBuilder();
        // The loop runs to the adapter count rather than the child count, so rows below the screen
        // are included. The result always ends with ';', for example "液氯储罐;" for a single row.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            sb.append(((TextView) row(list, i).findViewById(R.id.tv_risk_name)).getText()).append(';');
        }
        return sb.toString();
    }

    private static void search(RiskListActivity list, int rowCount) {
        list.findViewById(R.id.btn_search).performClick();
        // Only the title is awaited, so rowCount 0 works even though there is then no row to wait
        // for.
        waitSettled(list, () -> title(list).equals("风险告知(" + rowCount + ")"));
    }

    @Test
    public void enterpriseListFiltersByLevelAndDate() {
        RiskListActivity list = openRisks(openHome("qiye01", "Qiye@2024", 9), 4);
        assertEquals("危化品仓库;配电室;动火作业;液氯储罐;", names(list));
        assertEquals("危化品仓库\n风险类型:作业场所\n风险级别:低风险\n责 任 人:张三\n", texts(row(list, 0)));

        // level 重大风险 from the filter's level list
        View filter = list.findViewById(R.id.main_toolbar_action2);
        filter.performClick();
        list.findViewById(R.id.view_risk_level).performClick();
        MaterialDialog levels = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The level dialog offers seven entries. Position 4 is the one the search field then shows
        // as 重大风险.
        assertEquals(7, levels.getRecyclerView().getAdapter().getItemCount());
        item(levels.getRecyclerView(), 4).performClick();
        assertEquals("重大风险", ((TextView) list.findViewById(R.id.tv_risk_level_search)).getText().toString());
        search(list, 1);
        assertEquals("液氯储罐;", names(list));

        // a start date of today leaves none; reopening the filter clears it again
        filter.performClick();
        // Reopening the filter empties the earlier level choice, so the next search filters by
        // start date alone.
        assertEquals("", ((TextView) list.findViewById(R.id.tv_risk_level_search)).getText().toString());
        list.findViewById(R.id.view_start_time).performClick();
        list.getSupportFragmentManager().executePendingTransactions();
        // The picker is a DialogFragment added under the tag "Datepickerdialog".
        // executePendingTransactions makes it findable right after the click.
        DialogFragment picker = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // mdtp_ok is looked up by name because the id belongs to the picker's own resources.
        // Pressing it accepts the preselected date, which the next line shows to be today.
        picker.getDialog().findViewById(list.getResources().getIdentifier("mdtp_ok", "id", list.getPackageName())).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) list.findViewById(R.id.tv_start_time)).getText().toString());
        search(list, 0);

        filter.performClick();
        list.findViewById(R.id.btn_reset).performClick();
        // Reset clears both filters, so all four risks come back.
        search(list, 4);
    }

    /** Registers copies of the enterprise's 低风险 risk 危化品仓库 in the backend stand-in. */
    private void addLowRisks(int count) throws Exception {
        // The list is changed in place. The test relies on later requests seeing the rows added to
        // it.
        List<JsonObject> risks = backendTable("risks");
        JsonObject low = risks.get(3);
        for (int i = 0; i < count; i++) {
            JsonObject copy = low.deepCopy();
            // riskId from 100 upward and names 仓库0 to 仓库52 keep the copies distinct from one
            // another.
            copy.addProperty("riskId", 100 + i);
            copy.addProperty("riskName", "仓库" + i);
            risks.add(copy);
        }
    }

    @Test
    public void aSearchAfterLoadMoreStartsAtPageOneAndLoadMoreContinuesIt() throws Exception {
        addLowRisks(53); // 57 risks, 54 of them 低风险
        // The first page holds 50 rows, so openRisks waits for 50 of the 57. One load-more then
        // brings the title to 57.
        RiskListActivity list = openRisks(openHome("qiye01", "Qiye@2024", 9), 50);
        SmartRefreshLayout refresh = list.findViewById(R.id.risk_pull_swipeLayout);
        refresh.autoLoadMore();
        waitSettled(list, () -> title(list).equals("风险告知(57)"));

        list.findViewById(R.id.main_toolbar_action2).performClick();
        list.findViewById(R.id.view_risk_level).performClick();
        item(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 0).performClick();
        assertEquals("低风险", ((TextView) list.findViewById(R.id.tv_risk_level_search)).getText().toString());
        // After the earlier load-more, a search must restart at page one and show 50 of the 54 低风险
        // rows. The next load-more adds the other 4 to reach 54.
        search(list, 50);
        refresh.autoLoadMore();
        waitSettled(list, () -> title(list).equals("风险告知(54)"));
    }

    @Test
    public void agentGetsTheChosenCompanysRisks() {
        CompanyListActivity companies = open(CompanyListActivity.class, waitForStarted(LoginActivityTest.login("daili01", "Daili@2024")));
        ListView rows = companies.findViewById(R.id.company_pull_list_view);
        waitRunning(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Picks the second company; getView builds a fresh row view to pass as the clicked view.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        MainFrameActivity2 main = open(MainFrameActivity2.class, waitForStarted(companies));
        // The agent's home grid has 8 tiles, and they must be laid out before tapTile can find
        // 清单检查.
        waitRunning(() -> ((RecyclerView) main.findViewById(R.id.rv_server_view)).getChildCount() == 8);

        RiskListActivity list = openRisks(main, 1);
        // Same risk name as the enterprise account's first row but a different level, so the rows
        // follow the chosen company.
        assertEquals("危化品仓库\n风险类型:作业场所\n风险级别:一般风险\n责 任 人:张三\n", texts(row(list, 0)));
    }
}
