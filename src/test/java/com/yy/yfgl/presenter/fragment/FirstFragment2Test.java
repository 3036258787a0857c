/*
 * Tests the home tab of the main screen for an enterprise account and an agent account. openMain
 * logs in, then builds MainFrameActivity2 bare. tapTile finds a tile by its label among the grid's
 * holders, clicks it and returns the Intent it started, or null when nothing started. assertOpens
 * adds a class check on that Intent. The enterprise test reads the counts and percentage before
 * and after a hazard is saved through the API and the tab is pulled to refresh. The agent test
 * shows tiles refusing until a company is chosen in the company list, which reloads the same home
 * tab.
 */
package com.yy.yfgl.presenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.presenter.activity.AddDangerActivity;
import com.yy.yfgl.presenter.activity.ApprovalProcessContainer;
import com.yy.yfgl.presenter.activity.CompanyListActivity;
import com.yy.yfgl.presenter.activity.EduActivity;
import com.yy.yfgl.presenter.activity.InfoListActivity;
import com.yy.yfgl.presenter.activity.LoginActivityTest;
import com.yy.yfgl.presenter.activity.MainFrameActivity2;
import com.yy.yfgl.presenter.activity.OnLineZhiFa;
import com.yy.yfgl.presenter.activity.PaiChaActivity;
import com.yy.yfgl.presenter.activity.PotentialDangerListActivity;
import com.yy.yfgl.presenter.activity.RiChangListActivity;
import com.yy.yfgl.presenter.activity.RiskListActivity;
import com.yy.yfgl.presenter.activity.SecondMenuActivity;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FirstFragment2Test extends AppTest {

    /** Logs in through the login screen and opens the main screen as the app does afterwards. */
    public static MainFrameActivity2 openMain(String user, String password) {
        // The Intent that login started is not used. The main screen is built without extras once
        // the login has moved on.
        waitForStarted(LoginActivityTest.login(user, password));
        return Robolectric.buildActivity(MainFrameActivity2.class).setup().get();
    }

    static String text(Activity activity, int layoutId) {
        // layoutId is the id of a stat block, not of the text. The value is the tv_top TextView
        // inside it.
        return ((TextView) activity.findViewById(layoutId).findViewById(R.id.tv_top)).getText().toString();
    }

    static RecyclerView tiles(Activity activity) {
        return activity.findViewById(R.id.rv_server_view);
    }

    /** Taps the tile whose label is name and returns the screen it started. */
    public static Intent tapTile(Activity activity, String name) {
        RecyclerView grid = tiles(activity);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Tiles not laid out have no holder, and this line would throw NullPointerException
            // for them. That is why callers first wait for the full tile count.
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) tile.findViewById(R.id.item_name)).getText().toString())) {
                tile.performClick();
                // Null when the tap started nothing, as for an agent with no company chosen.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + name);
    }

    static void assertOpens(Activity activity, String tile, Class<?> screen) {
        Intent started = tapTile(activity, tile);
        assertNotNull(tile, started);
        // The tile label is the assertion message, so a failure names the tile.
        assertEquals(tile, screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void enterpriseHomeShowsCountsRefreshesAndOpensTiles() throws Exception {
        MainFrameActivity2 main = openMain("qiye01", "Qiye@2024");
        // The test waits for both the 9 tiles and the percentage, since they arrive separately.
        waitSettled(main, () -> tiles(main).getChildCount() == 9 && text(main, R.id.layout_yhzgl).equals("40%"));

        assertEquals("济南安泰化工有限公司  qiye01", ((TextView) main.findViewById(R.id.tv_depart_user_name)).getText().toString());
        assertEquals("2条", text(main, R.id.layout_zgyh));
        assertEquals("5条", text(main, R.id.layout_pcyh));
        assertTrue(texts(main.findViewById(R.id.layout_zgyh)).contains("整改隐患"));
        // Reads the same count directly through HiddanHelper for the session's company, as a
        // cross-check on the 5条 shown.
        assertEquals(5, HiddanHelper.loadHiddanBrief(UserSession.getCompanyId()).getData().getCheckCount());
        assertEquals(View.GONE, main.findViewById(R.id.layout_select_company).getVisibility());

        // A new danger reported elsewhere shows after a pull to refresh.
        HiddanInfo danger = new HiddanInfo();
        danger.setHiddanSort("1");
        danger.setHiddanLevel("1");
        danger.setHiddanDescribe("消防通道堵塞");
        // Saved through the authorised API client, with no screen involved. Status 0 is the
        // success the next line requires.
        BaseResponse saved = RetrofitClient2.createServiceWithAuth(ApiService.class).saveHiddanInfo(danger).execute().body();
        assertEquals(0, saved.getStatus());
        ((SmartRefreshLayout) main.findViewById(R.id.home_pull_swipeLayout)).autoRefresh();
        // The reported count goes from 5 to 6 while the rectified count stays at 2. The percentage
        // follows: 2 of 5 is 40%, and 2 of 6 shows as 33%.
        waitRunning(() -> text(main, R.id.layout_pcyh).equals("6条"));
        assertEquals("33%", text(main, R.id.layout_yhzgl));
        assertEquals(6, HiddanHelper.loadHiddanBrief(UserSession.getCompanyId()).getData().getCheckCount());

        assertOpens(main, "隐患登记", AddDangerActivity.class);
        Intent started = tapTile(main, "隐患整改");
        assertEquals(PotentialDangerListActivity.class.getName(), started.getComponent().getClassName());
        // Both hazard tiles open PotentialDangerListActivity and differ only in the dangerType
        // extra: "2" here and "0" for 历史隐患.
        assertEquals("2", started.getStringExtra(PotentialDangerListActivity.Companion.getDangerTypeKey()));
        started = tapTile(main, "历史隐患");
        assertEquals("0", started.getStringExtra(PotentialDangerListActivity.Companion.getDangerTypeKey()));
        started = tapTile(main, "清单检查");
        assertEquals(RiskListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra(RiskListActivity.Companion.getRiskTypeKey()));
        assertOpens(main, "日常巡检", RiChangListActivity.class);
        assertOpens(main, "双体系政策要求", SecondMenuActivity.class);
        assertOpens(main, "教育培训", EduActivity.class);
        assertOpens(main, "审批流程", ApprovalProcessContainer.class);
        assertOpens(main, "在线执法", OnLineZhiFa.class);

        // The floating button also opens AddDangerActivity, but with takeCameraQuick set.
        main.findViewById(R.id.floatBtn).performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDangerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("takeCameraQuick", false));
    }

    @Test
    public void agentChoosesCompanyBeforeTilesWork() {
        MainFrameActivity2 main = openMain("daili01", "Daili@2024");
        // An agent has no company at start, so the home load ends in an error toast; that toast is
        // what the test waits for.
        waitSettled(main, () -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.query_error, "企业Id为空"), ShadowToast.getTextOfLatestToast());

        // A pull lays out the agent's tiles, which all ask for a company first.
        ((SmartRefreshLayout) main.findViewById(R.id.home_pull_swipeLayout)).autoRefresh();
        waitSettled(main, () -> tiles(main).getChildCount() == 8);
        assertEquals("当前企业：[请选择企业]", ((TextView) main.findViewById(R.id.tv_current_select_company)).getText().toString());
        // The floating button's layout is hidden for the agent.
        assertEquals(View.GONE, main.findViewById(R.id.floatLayout).getVisibility());
        ShadowToast.reset();
        // The tile starts no screen, so tapTile returns null and only the toast remains.
        assertEquals(null, tapTile(main, "历史隐患"));
        assertEquals("请首先选择企业", ShadowToast.getTextOfLatestToast());

        // The switcher opens the company list; choosing a company there reloads the home tab.
        main.findViewById(R.id.layout_select_company).performClick();
        Intent switcher = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), switcher.getComponent().getClassName());
        assertEquals(CompanyListActivity.changeSelectCompanyAction, switcher.getStringExtra("from_type"));
        // Built from the switcher Intent, so the list receives the from_type that makes a choice
        // reload the home tab.
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class, switcher).setup().get();
        ListView companies = list.findViewById(R.id.company_pull_list_view);
        waitRunning(() -> companies.getAdapter() != null && companies.getAdapter().getCount() > 0);
        companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);

        // The original main activity updates itself after the choice; it is not rebuilt.
        waitRunning(() -> text(main, R.id.layout_yhzgl).equals("40%"));
        // For the agent the header shows only the company name, with no user name after it.
        assertEquals("济南安泰化工有限公司", ((TextView) main.findViewById(R.id.tv_depart_user_name)).getText().toString());
        assertEquals("当前企业：济南安泰化工有限公司", ((TextView) main.findViewById(R.id.tv_current_select_company)).getText().toString());
        assertEquals("5条", text(main, R.id.layout_pcyh));

        assertOpens(main, "企业信息", InfoListActivity.class);
        assertOpens(main, "隐患排查", PaiChaActivity.class);
        assertOpens(main, "企业列表", CompanyListActivity.class);
        assertOpens(main, "在线执法", OnLineZhiFa.class);
    }
}
