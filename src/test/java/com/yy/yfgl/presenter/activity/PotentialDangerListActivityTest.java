/*
 * Tests the danger list screen reached from the home tiles. It covers the to-rectify and history
 * lists, pull to refresh, load-more paging, the search panel's filters, and an agent who picks a
 * company first. The static helpers read rows from the ListView's adapter and open a list, then
 * wait until its row count settles. They also add dangers straight through the backend client, so
 * that a refresh or a load more has new data to show. Other test classes import these helpers, so
 * their names and return values are shared.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.home;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.openHome;
import static com.yy.yfgl.presenter.fragment.FirstFragment2Test.tapTile;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.tapChoice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.presenter.bean.DangerInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class PotentialDangerListActivityTest extends AppTest {

    static ListView rows(Activity list) {
        return list.findViewById(R.id.lv_danger_info);
    }

    static int count(Activity list) {
        // Returns -1 while the list view or its adapter is missing. Waits that compare counts
        // therefore stay false instead of throwing before the screen has inflated.
        ListView rows = rows(list);
        return rows == null || rows.getAdapter() == null ? -1 : rows.getAdapter().getCount();
    }

    static DangerInfo row(Activity list, int position) {
        // Reads the bean from the adapter, so rows that are not laid out on screen can still be
        // checked.
        return (DangerInfo) rows(list).getAdapter().getItem(position);
    }

    /** Opens the list from the home tile (隐患整改 or 历史隐患) and waits for its rows. */
    static PotentialDangerListActivity openList(MainFrameActivity2 main, String tile, int rowCount) {
        Intent intent = tapTile(main, tile);
        assertEquals(PotentialDangerListActivity.class.getName(), intent.getComponent().getClassName());
        PotentialDangerListActivity list = Robolectric.buildActivity(PotentialDangerListActivity.class, intent).setup().get();
        // Besides the row count, at least one row must be laid out, because callers tap children
        // of the list right after this returns.
        waitSettled(list, () -> count(list) == rowCount && rows(list).getChildCount() > 0);
        return list;
    }

    /** Registers a danger through the app's own client, as the registration screen sends it. */
    static void register(String describe) throws Exception {
        // The duty person is set by name and by id 1, so the new danger counts among the
        // to-rectify dangers that the paging test searches for.
        HiddanInfo info = new HiddanInfo();
        info.setHiddanSort("201");
        info.setHiddanLevel("1");
        info.setHiddanDescribe(describe);
        info.setHiddanAddr("二号仓库");
        info.setRectifyType("2");
        info.setRectifyDutyMan("qiye01");
        info.setRectifyDutyManId(1);
        // The reply must carry status 0, so a refused save fails here rather than in a later row
        // count.
        assertEquals(0, RetrofitClient2.createServiceWithAuth(ApiService.class).saveHiddanInfo(info).execute().body().getStatus());
    }

    /** Opens the search panel from the toolbar; its views are looked up in the window. */
    static View openSearch(Activity list) {
        list.findViewById(R.id.main_toolbar_action2).performClick();
        // The search button must be both present and shown before the panel is used, since being
        // present alone does not mean the panel is open.
        waitRunning(() -> list.findViewById(R.id.btn_search) != null && list.findViewById(R.id.btn_search).isShown());
        return list.getWindow().getDecorView();
    }

    @Test
    public void listsToRectifyAndHistoryAndPullRefreshShowsNewDanger() throws Exception {
        MainFrameActivity2 main = openHome("qiye01", "Qiye@2024");
        PotentialDangerListActivity todo = openList(main, "隐患整改", 3);
        assertEquals("隐患列表", ((TextView) todo.findViewById(R.id.main_toolbar_title)).getText().toString());
        String first = texts(rows(todo).getChildAt(0));
        // The row text runs place, address, checker, state, type and deadline, one line each.
        assertTrue(first, first.startsWith("配电室东侧\n隐患地点:配电室\n排查人：王建国\n未整改\n隐患类型：\n防护、保险、信号等装置装备\n整改期限：\n"));
        assertEquals("储罐区可燃气体报警器失效", row(todo, 1).getBriefInfo());
        assertEquals("安全生产许可证即将到期未申请延期", row(todo, 2).getBriefInfo());

        PotentialDangerListActivity history = openList(main, "历史隐患", 5);
        assertEquals("历史隐患", ((TextView) history.findViewById(R.id.main_toolbar_title)).getText().toString());
        assertTrue(texts(rows(history).getChildAt(0)).contains("\n已验收\n"));
        assertTrue(texts(rows(history).getChildAt(1)).contains("\n已整改\n"));

        register("应急照明灯损坏");
        ((SmartRefreshLayout) history.findViewById(R.id.dangers_pull_swipeLayout)).autoRefresh();
        waitRunning(() -> count(history) == 6);
        assertEquals("应急照明灯损坏", row(history, 0).getBriefInfo());
    }

    @Test
    public void filterByStateAndStartDateNarrowsAndResetWidens() {
        PotentialDangerListActivity history = openList(openHome("qiye01", "Qiye@2024"), "历史隐患", 5);

        View panel = openSearch(history);
        panel.findViewById(R.id.tv_fix_status).performClick();
        // Filtering on awaiting acceptance leaves a single danger in the history list.
        tapChoice("待验收");
        assertEquals("待验收", ((TextView) panel.findViewById(R.id.tv_fix_status)).getText().toString());
        panel.findViewById(R.id.btn_search).performClick();
        waitSettled(history, () -> count(history) == 1);
        assertEquals("车间消防通道堆放杂物", row(history, 0).getBriefInfo());

        // opening the panel again clears the choices: searching then lists everything
        panel = openSearch(history);
        assertEquals("", ((TextView) panel.findViewById(R.id.tv_fix_status)).getText().toString());
        panel.findViewById(R.id.btn_search).performClick();
        waitSettled(history, () -> count(history) == 5);

        // dangers checked from six days ago on
        panel = openSearch(history);
        panel.findViewById(R.id.tv_start_time).performClick();
        // The library's date dialog is a fragment, found by its tag once it is shown. The day is
        // set on it directly and then confirmed with its OK button.
        waitRunning(() -> history.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) history.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -6);
        // Calendar's own zero-based month is passed unchanged here, unlike the wheel picker in the
        // summary test, which needs it plus one.
        picker.onDayOfMonthSelected(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        waitRunning(() -> ((TextView) history.findViewById(R.id.tv_start_time)).length() > 0);
        panel.findViewById(R.id.btn_search).performClick();
        // From six days ago on, two dangers remain.
        waitRunning(() -> count(history) == 2);
        assertEquals("安全管理人员未持证上岗", row(history, 0).getBriefInfo());
        assertEquals("车间消防通道堆放杂物", row(history, 1).getBriefInfo());
    }

    @Test
    public void loadMoreAppendsTheNextPageAlsoOfASearchThatStartsAtPageOne() throws Exception {
        MainFrameActivity2 main = openHome("qiye01", "Qiye@2024");
        // The 53 new dangers plus the 5 already stored make 58, more than one first page of 50.
        for (int i = 0; i < 53; i++) {
            register("巡查发现问题" + i);
        }
        PotentialDangerListActivity history = openList(main, "历史隐患", 50);
        SmartRefreshLayout refresh = history.findViewById(R.id.dangers_pull_swipeLayout);
        refresh.autoLoadMore();
        // Load more appends the rest, 50 plus 8 for 58 in all, with the oldest stored danger last
        // at index 57.
        waitSettled(history, () -> count(history) == 58);
        assertEquals("安全生产许可证即将到期未申请延期", row(history, 57).getBriefInfo());

        // 待整改 matches 56 dangers: the search shows the first page, load more the rest of them
        View panel = openSearch(history);
        panel.findViewById(R.id.tv_fix_status).performClick();
        tapChoice("待整改");
        panel.findViewById(R.id.btn_search).performClick();
        // The 56 matches are the 53 registered dangers plus the 3 that were already to rectify.
        // The search shows the first 50, with the last registered one in front.
        waitSettled(history, () -> count(history) == 50);
        assertEquals("巡查发现问题52", row(history, 0).getBriefInfo());
        refresh.autoLoadMore();
        // Load more then continues the search's paging and adds the 6 that are left. Every row
        // must carry state 1.
        waitSettled(history, () -> count(history) == 56);
        for (int i = 0; i < 56; i++) {
            assertEquals(row(history, i).getBriefInfo(), "1", row(history, i).getDangerInfoBeanFromServer().getHiddanState());
        }
    }

    @Test
    public void agentSeesTheChosenCompanysDangers() {
        Intent started = waitForStarted(LoginActivityTest.login("daili01", "Daili@2024"));
        CompanyListActivity companies = Robolectric.buildActivity(CompanyListActivity.class, started).setup().get();
        ListView rows = companies.findViewById(R.id.company_pull_list_view);
        // Both companies must be in the adapter and laid out before the second row is tapped.
        waitRunning(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2 && rows.getChildCount() == 2);
        assertEquals("济南恒信危化品经营有限公司", ((CompanyInfo) rows.getAdapter().getItem(1)).getCompanyName());
        rows.performItemClick(rows.getChildAt(1), 1, 1);

        // The home screen is built from the intent that the company list started. The history it
        // opens therefore holds only the chosen company's single danger, company id 2.
        PotentialDangerListActivity history = openList(home(shadowOf(companies).getNextStartedActivity()), "历史隐患", 1);
        assertEquals(Integer.valueOf(2), row(history, 0).getDangerInfoBeanFromServer().getCompanyId());
        assertEquals("济南恒信危化品经营有限公司", row(history, 0).getDangerInfoBeanFromServer().getCompanyName());
    }
}
