/*
 * Tests the company list an agent sees. It pages results 50 at a time, filters through a
 * right-hand drawer, and acts on the from_type extra. With no extra, a tap opens the main screen
 * with that company. The get-id action returns the id and name as a result. The switch action
 * saves the company, broadcasts UPDATE_SELECT_COMPANY_ACTION and finishes. Every step is followed
 * by a poll that advances the main looper, steps the drawer slide and waits for the views to
 * settle, because loads, refresh animations and drawer motion all finish asynchronously.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.util.CompanyHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class CompanyListActivityTest extends AppTest {

    /**
     * Lets the main looper's clock run (refresh animations) and the drawer's slide step, which a
     * drawing pass would run, until the condition holds and the list is settled.
     */
    private static void waitRunning(CompanyListActivity activity, BooleanSupplier condition) {
        waitFor(() -> {
            // Each round moves the main looper clock 100 ms so posted callbacks and animation
            // frames run; without it the poll would wait on work that never advances.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // No drawing pass runs here, so computeScroll is called by hand; otherwise the
            // drawer's open or close slide would never finish.
            activity.findViewById(R.id.drawer).computeScroll();
            // Both the condition and isSettled must hold, so a state that passes briefly in the
            // middle of an animation does not end the wait.
            return condition.getAsBoolean() && isSettled(activity.getWindow().getDecorView());
        });
    }

    private static int shownCount(CompanyListActivity activity) {
        // Counts adapter items, not child views: the adapter holds every loaded row even before
        // the list lays them out.
        return ((ListView) activity.findViewById(R.id.company_pull_list_view)).getAdapter().getCount();
    }

    /** Logs the agent in through the login screen and opens the company list with the given from_type. */
    private CompanyListActivity openAsAgent(String fromType) {
        waitForStarted(LoginActivityTest.login("daili01", "Daili@2024"));
        // A null fromType still puts the key in, and gives the default path in which a tap opens
        // the main screen.
        Intent intent = new Intent().putExtra(CompanyListActivity.fromTypeKey, fromType);
        return Robolectric.buildActivity(CompanyListActivity.class, intent).setup().get();
    }

    /** Opens the 筛选 drawer and waits for its filter form. */
    private static void openDrawer(CompanyListActivity activity) {
        activity.findViewById(R.id.tv_right_title2).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        waitRunning(activity, () -> drawer.isDrawerOpen(Gravity.RIGHT) && activity.findViewById(R.id.tv_drawer_search) != null);
    }

    /** Taps search or reset in the drawer and waits for the drawer to close and the list to show count rows. */
    private static void tapAndWait(CompanyListActivity activity, int buttonId, int count) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        activity.findViewById(buttonId).performClick();
        waitRunning(activity, () -> shownCount(activity) == count && !drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void agentListsFiltersResetsAndChoosesCompany() {
        CompanyListActivity activity = openAsAgent(null);
        ListView list = activity.findViewById(R.id.company_pull_list_view);
        // Waiting for two child views as well as two items makes texts(list) read rendered rows.
        waitRunning(activity, () -> shownCount(activity) == 2 && list.getChildCount() == 2);
        String shown = ((TextView) activity.findViewById(R.id.company_toolbar_title)).getText() + "\n" + texts(list);
        assertEquals("企业列表(2)\n济南安泰化工有限公司\n法人代表：王建国\n13800000001\n"
                + "济南恒信危化品经营有限公司\n法人代表：李红\n13800000002\n", shown);

        // name filter
        openDrawer(activity);
        ((EditText) activity.findViewById(R.id.edtv_drawer_company)).setText("恒信");
        tapAndWait(activity, R.id.tv_drawer_search, 1);
        assertEquals("济南恒信危化品经营有限公司", ((CompanyInfo) list.getAdapter().getItem(0)).getCompanyName());

        // reset clears the form and lists all again
        openDrawer(activity);
        tapAndWait(activity, R.id.tv_drawer_reset, 2);
        assertEquals("", ((EditText) activity.findViewById(R.id.edtv_drawer_company)).getText().toString());

        // company type 经营企业 and a chemical category from the dictionary: none
        openDrawer(activity);
        // The second type tile is 经营企业; the type label then shows it followed by a comma.
        activity.findViewById(R.id.tv_company_type_second).performClick();
        activity.findViewById(R.id.ll_huagong_fenlei).performClick();
        RecyclerView chemicals = activity.findViewById(R.id.drawer_huagong_fenlei_rv);
        // The chemical categories come from a dictionary load, so the test waits for all four rows
        // before tapping the one at index 2.
        waitRunning(activity, () -> chemicals.getChildCount() == 4);
        chemicals.getChildAt(2).performClick();
        assertEquals("经营企业,", ((TextView) activity.findViewById(R.id.tv_companyType)).getText().toString());
        assertEquals("易燃液体", ((TextView) activity.findViewById(R.id.tv_huagongfenlei_title_result)).getText().toString());
        // No company matches both filters, so the list empties, a 暂无数据 toast appears and the title
        // count drops to 0.
        tapAndWait(activity, R.id.tv_drawer_search, 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals("企业列表(0)", ((TextView) activity.findViewById(R.id.company_toolbar_title)).getText().toString());

        // the type tile again unselects it; a region narrows to 历下区
        openDrawer(activity);
        // Tapping the selected tile again toggles it off and empties the label, so only the region
        // filter applies to the next search.
        activity.findViewById(R.id.tv_company_type_second).performClick();
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_companyType)).getText().toString());
        activity.findViewById(R.id.ll_area).performClick();
        RecyclerView regions = activity.findViewById(R.id.drawer_area_rv);
        waitRunning(activity, () -> regions.getChildCount() == 3);
        regions.getChildAt(0).performClick();
        assertEquals("历下区", ((TextView) activity.findViewById(R.id.tv_area_title_result)).getText().toString());
        tapAndWait(activity, R.id.tv_drawer_search, 1);
        assertEquals("济南安泰化工有限公司", ((CompanyInfo) list.getAdapter().getItem(0)).getCompanyName());

        // tap: the company becomes the current one and the main screen opens with it
        waitRunning(activity, () -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The tap saves the company as current through CompanyHelper before starting the main
        // screen, which receives it again as a serializable extra.
        assertEquals("济南安泰化工有限公司", CompanyHelper.loadCurrentCompany().getCompanyName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainFrameActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(MainFrameActivity2.TYPE_KEY, next.getStringExtra(MainFrameActivity2.FROM_TYPE_KEY));
        assertEquals("济南安泰化工有限公司", ((CompanyInfo) next.getSerializableExtra(MainFrameActivity2.COMPANY_INFO_KEY)).getCompanyName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickForCallerReturnsIdAndNameAndSwitchBroadcasts() {
        // In get-id mode the toolbar action is hidden and a tap returns a result instead of
        // opening the main screen.
        CompanyListActivity activity = openAsAgent(CompanyListActivity.changeSelectGetCompanyIdAction);
        waitRunning(activity, () -> shownCount(activity) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.company_toolbar_action1).getVisibility());
        ListView list = activity.findViewById(R.id.company_pull_list_view);
        // Position 1 is the second company, whose id is "2".
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("2", result.getStringExtra("companyId"));
        assertEquals("济南恒信危化品经营有限公司", result.getStringExtra("companyName"));
        assertTrue(activity.isFinishing());

        List<Intent> received = new ArrayList<>();
        // The receiver is registered before the switcher is built, so the broadcast sent on tap
        // cannot be missed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(CompanyHelper.UPDATE_SELECT_COMPANY_ACTION));
        Intent start = new Intent().putExtra(CompanyListActivity.fromTypeKey, CompanyListActivity.changeSelectCompanyAction);
        CompanyListActivity switcher = Robolectric.buildActivity(CompanyListActivity.class, start).setup().get();
        waitRunning(switcher, () -> shownCount(switcher) == 2);
        ListView list2 = switcher.findViewById(R.id.company_pull_list_view);
        list2.performItemClick(list2.getChildAt(1), 1, 1);
        // LocalBroadcastManager delivers through the main looper, so the receiver's list is polled
        // rather than read at once.
        waitFor(() -> received.size() == 1);
        assertEquals("济南恒信危化品经营有限公司", CompanyHelper.loadCurrentCompany().getCompanyName());
        // Switch mode starts nothing; it only saves the company, broadcasts and finishes.
        assertNull(shadowOf(switcher).getNextStartedActivity());
        assertTrue(switcher.isFinishing());
    }

    /** Adds copies of agent 1's second company, 分页企业0 and on, to the stand-in. */
    private void addCompanies(int count) throws Exception {
        // The table is changed before any activity opens, so the first request already sees the
        // added rows.
        List<JsonObject> companies = backendTable("companies");
        for (int i = 0; i < count; i++) {
            // A deep copy is taken for each entry; setting the id and name on one shared object
            // would change every added row at once.
            JsonObject c = companies.get(1).deepCopy();
            // Ids start at 100 so they stay clear of the existing ones such as 2.
            c.addProperty("companyId", 100 + i);
            c.addProperty("companyName", "分页企业" + i);
            companies.add(c);
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilAShortPage() throws Exception {
        // 55 more companies of agent 1 in the stand-in: 57 in all, so a page of 50 and one of 7.
        addCompanies(55);

        CompanyListActivity activity = openAsAgent(null);
        SmartRefreshLayout refresh = activity.findViewById(R.id.company_pull_swipeLayout);
        TextView title = activity.findViewById(R.id.company_toolbar_title);
        // 57 companies exceed one page, so the first load stops at 50.
        waitRunning(activity, () -> shownCount(activity) == 50);
        assertEquals("企业列表(50)", title.getText().toString());

        // autoLoadMore returns true when it starts a load; after the short page of 57 - 50 = 7
        // rows it returns false, because no more data is expected.
        assertTrue(refresh.autoLoadMore());
        waitRunning(activity, () -> shownCount(activity) == 57);
        assertEquals("企业列表(57)", title.getText().toString());
        // The two first companies sit at indexes 0 and 1, so index 56 holds the last one added,
        // 分页企业54.
        assertEquals("分页企业54", ((CompanyInfo) ((ListView) activity.findViewById(R.id.company_pull_list_view)).getAdapter().getItem(56)).getCompanyName());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void loadMoreAfterAnOutageAsksForTheSamePageAndAnEmptyPageKeepsTheRows() throws Exception {
        // 98 more companies of agent 1: 100 in all, two full pages of 50.
        addCompanies(98);
        CompanyListActivity activity = openAsAgent(null);
        SmartRefreshLayout refresh = activity.findViewById(R.id.company_pull_swipeLayout);
        ListView list = activity.findViewById(R.id.company_pull_list_view);
        waitSettled(activity, () -> shownCount(activity) == 50);

        ShadowToast.reset();
        // With the backend stopped, the load-more request fails and shows a toast instead of rows.
        backend.stop();   // the network is down while loading more
        assertTrue(refresh.autoLoadMore());
        waitSettled(activity, () -> ShadowToast.getLatestToast() != null);
        // The backend is brought back on the same port, so the next load-more reaches it.
        backend.listen(8866);
        assertTrue(refresh.autoLoadMore());
        waitSettled(activity, () -> shownCount(activity) == 100);
        // Index 50 holding 分页企业48 (added rows start at index 2) proves the retry asked again for
        // page two rather than skipping to page three.
        assertEquals("分页企业48", ((CompanyInfo) list.getAdapter().getItem(50)).getCompanyName());

        // 100 rows are exactly two full pages, so the list cannot tell it has reached the end and
        // asks for a third page.
        assertTrue(refresh.autoLoadMore());   // the last page was full, so one more is asked for: none
        waitSettled(activity, () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // The empty third page only toasts; the 100 rows and the title count stay as they were.
        assertEquals(100, shownCount(activity));
        assertEquals("企业列表(100)", ((TextView) activity.findViewById(R.id.company_toolbar_title)).getText().toString());
    }
}
