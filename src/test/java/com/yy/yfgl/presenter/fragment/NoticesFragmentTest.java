/*
 * Exercises the message tab, NoticesFragment, and the unread count it feeds, against the backend
 * the AppTest base runs. openMessages taps the third bottom tab and waits until the list shows the
 * expected number of rows. notices, list and unreadDot then read that fragment, and filter drives
 * its popup through the private popupWindow field. runUnreadCountService and unreadCount pull the
 * recorded service start and run GetUnReadMsgCountService by hand, because Robolectric records
 * service starts without running them. The tests cover listing and filtering, marking read on tap
 * and the screens opened, the tab badge, logout on an expired session and sending the push token
 * after login.
 */
package com.yy.yfgl.presenter.fragment;

import static com.yy.yfgl.presenter.fragment.FirstFragment2Test.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.presenter.activity.LoginActivity;
import com.yy.yfgl.presenter.activity.LoginActivityTest;
import com.yy.yfgl.presenter.activity.MainFrameActivity2;
import com.yy.yfgl.presenter.activity.PotentialDangerDetailActivity;
import com.yy.yfgl.presenter.activity.XunJianDetailsActivity;
import com.yy.yfgl.service.GetUnReadMsgCountService;
import com.yy.yfgl.service.UpdatePushTokenService;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.MessageBroadcaster;
import com.yy.yfgl.util.PushTokenHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stub.backend.BackendServer;

/** A tall screen, so that every message row is laid out. */
@Config(qualifiers = "h800dp")
public class NoticesFragmentTest extends AppTest {

    /**
     * The shared application context; shadowOf(app) holds the queue of started services that the
     * helpers below drain.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in, opens the main screen and its 消息 tab; returns the fragment once its list shows rows. */
    static NoticesFragment openMessages(MainFrameActivity2 main, int rows) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        // Every part of the chain is retried: the fragment may not be added, its view not created
        // or its rows not yet delivered, and notices is looked up afresh on each try so it finds
        // the fragment once it exists.
        waitSettled(main, () -> notices(main) != null && notices(main).getView() != null && list(notices(main)).getChildCount() == rows);
        return notices(main);
    }

    static NoticesFragment notices(MainFrameActivity2 main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticesFragment) return (NoticesFragment) f;
        }
        return null;
    }

    static RecyclerView list(NoticesFragment fragment) {
        return fragment.getView().findViewById(R.id.recylerView);
    }

    static boolean unreadDot(RecyclerView list, int row) {
        // The unread marker is the selected state of the tv_repair_type view; true means unread.
        return list.getChildAt(row).findViewById(R.id.tv_repair_type).isSelected();
    }

    /** Opens the filter popup from 筛选 and taps the entry. */
    static void filter(NoticesFragment fragment, int entry) throws Exception {
        fragment.getView().findViewById(R.id.main_toolbar_action2).performClick();
        // The popup sits in a private field and is reached by reflection, so renaming that field
        // in NoticesFragment breaks this helper.
        Field f = NoticesFragment.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(fragment);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(entry).performClick();
        // Choosing an entry must also close the popup.
        assertFalse(popup.isShowing());
    }

    /** Runs the unread count service as the system would run its next start. */
    void runUnreadCountService() {
        Intent started;
        // Skips other started services, such as the push token update, until the unread count
        // service; if none was started, started becomes null and the loop throws.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!GetUnReadMsgCountService.class.getName().equals(started.getComponent().getClassName()));
        // Runs one start command with flags 0 and start id 1, as the system would after the
        // recorded start.
        Robolectric.buildService(GetUnReadMsgCountService.class, started).create().startCommand(0, 1);
    }

    /** Runs the unread count service as MessageBroadcaster starts it and returns the broadcast count. */
    int unreadCount() {
        // -1 means no broadcast yet, so the wait below ends only once a real count, which may be
        // 0, arrives.
        AtomicInteger count = new AtomicInteger(-1);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count.set(intent.getIntExtra(MessageBroadcaster.EXTRA_COUNT, -1));
            }
        };
        // The receiver is registered before the service runs so that a broadcast sent during the
        // run is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter(MessageBroadcaster.ACTION_UNREAD_MSG_COUNT));
        MessageBroadcaster.startUnreadCountService(app);
        runUnreadCountService();
        waitFor(() -> count.get() >= 0);
        // Unregistering lets repeated calls, as inside waitRunning, each use a fresh receiver.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        return count.get();
    }

    @Test
    public void listsMessagesAndFilterNarrows() throws Exception {
        NoticesFragment fragment = openMessages(openMain("qiye01", "Qiye@2024"), 4);
        RecyclerView list = list(fragment);

        // The first text line of the title bar is the screen title.
        assertEquals("消息中心", texts(fragment.getView().findViewById(R.id.normal_title_bar)).split("\n")[0]);
        // Newest first: 4 隐患通过 (read), 3 隐患验收 (read), 2 巡检, 1 隐患 (unread).
        assertTrue(texts(list.getChildAt(0)).contains("隐患已通过验收：安全管理人员未持证上岗"));
        assertTrue(texts(list.getChildAt(3)).startsWith("隐患提醒\n"));
        assertTrue(texts(list.getChildAt(3)).contains("您有新的隐患待整改：安全生产许可证即将到期未申请延期"));
        assertFalse(unreadDot(list, 0));
        // Rows 2 and 3 are the two unread messages, which matches the count of 2 that the tap test
        // expects before reading.
        assertTrue(unreadDot(list, 2));
        assertTrue(unreadDot(list, 3));

        filter(fragment, R.id.tv_pop_xunjian);
        // Each filter reloads from the server, so the list is awaited until it holds exactly the
        // one matching row.
        waitSettled(fragment.requireActivity(), () -> list.getChildCount() == 1 && texts(list.getChildAt(0)).contains("今日巡检任务：液氯储罐"));
        assertTrue(texts(list.getChildAt(0)).startsWith("日常巡检提醒\n"));

        filter(fragment, R.id.tv_yinhuan_yianshou);
        waitSettled(fragment.requireActivity(), () -> list.getChildCount() == 1 && texts(list.getChildAt(0)).contains("隐患待验收：车间消防通道堆放杂物"));

        filter(fragment, R.id.tv_pop_all);
        // The all entry brings back all four rows.
        waitRunning(() -> list.getChildCount() == 4);
    }

    @Test
    public void tapMarksReadAndOpensItsItem() {
        MainFrameActivity2 main = openMain("qiye01", "Qiye@2024");
        assertEquals(2, unreadCount());
        RecyclerView list = list(openMessages(main, 4));

        list.getChildAt(2).performClick();
        // An inspection message opens XunJianDetailsActivity with relaId 1 and fromType "1".
        Intent xunjian = shadowOf(main).getNextStartedActivity();
        assertEquals(XunJianDetailsActivity.class.getName(), xunjian.getComponent().getClassName());
        assertEquals(1, xunjian.getIntExtra("relaId", 0));
        assertEquals("1", xunjian.getStringExtra("fromType"));
        // The row's marker clears once the mark-read request has completed.
        waitRunning(() -> !unreadDot(list, 2));

        list.getChildAt(3).performClick();
        Intent danger = shadowOf(main).getNextStartedActivity();
        assertEquals(PotentialDangerDetailActivity.class.getName(), danger.getComponent().getClassName());
        // A hidden danger message opens PotentialDangerDetailActivity with data_type and
        // danger_info_id extras.
        assertEquals("data_type_id", danger.getStringExtra("data_type"));
        assertEquals(1, danger.getIntExtra("danger_info_id", -1));
        waitRunning(() -> !unreadDot(list, 3));

        // The server has both marked read.
        waitRunning(() -> unreadCount() == 0);

        // A message of another kind (隐患验收) opens nothing.
        list.getChildAt(1).performClick();
        // A message of an unsupported kind only shows a toast and starts nothing.
        assertEquals("暂不支持的消息类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void messageTabShowsTheUnreadCountAndOneLessAfterReading() throws Exception {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        // The controller is kept so the screen's lifecycle can be stepped by hand further down.
        ActivityController<MainFrameActivity2> screen = Robolectric.buildActivity(MainFrameActivity2.class).setup();
        MainFrameActivity2 main = screen.get();
        View tab = ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(2);
        TextView badge = tab.findViewById(R.id.shifting_bottom_navigation_badge);
        // The count service started by the main screen is run here so the badge can fill.
        runUnreadCountService();
        waitRunning(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));

        RecyclerView list = list(openMessages(main, 4));
        list.getChildAt(2).performClick();
        assertEquals(XunJianDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> messages = backendTable("messages");
        // The server's stored read flag is checked before the screen is brought back, so the next
        // count cannot race the mark-read request.
        waitRunning(() -> messages.get(1).get("isRead").getAsInt() == 1);
        screen.pause().stop().restart().start().resume();   // back from the inspection
        runUnreadCountService();
        // With one of the two unread messages read, the badge drops to 1.
        waitRunning(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
    }

    @Test
    public void expiredSessionOnTheMessageTabLogsOut() {
        NoticesFragment fragment = openMessages(openMain("qiye01", "Qiye@2024"), 4);
        // Replacing the server discards every session, so the next request made with the old
        // session is refused.
        backend.stop();
        backend = BackendServer.start(8866);   // a restarted server knows no session

        // Clearing the toasts makes the assertion below read only the toast the logout shows.
        ShadowToast.reset();
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.notice_pull_swipeLayout)).autoRefresh();
        waitRunning(() -> !LoginHelper.isLoggedIn());
        assertEquals("登录超时，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushTokenIsSentAfterLogin() throws Exception {
        // The test waits until a push token is stored, then checks that it is the push service's
        // device id.
        waitFor(() -> !PushTokenHelper.getPushToken().isEmpty());
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        assertEquals(deviceId, PushTokenHelper.getPushToken());

        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        Intent started;
        // Same skip loop as runUnreadCountService, here looking for UpdatePushTokenService.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!UpdatePushTokenService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(UpdatePushTokenService.class, started).create().startCommand(0, 1);
        // needsPushTokenUpdate turns false once the service has sent the token.
        waitFor(() -> !PushTokenHelper.needsPushTokenUpdate());

        // The server's user record now holds the device id as its push token.
        assertEquals(deviceId, storedUser("qiye01").get("pushToken").getAsString());
    }

    /** The user as the backend stand-in holds it. */
    private JsonObject storedUser(String name) throws Exception {
        // Returns null when no user has that name.
        for (JsonObject u : backendTable("users")) {
            if (name.equals(u.get("username").getAsString())) return u;
        }
        return null;
    }
}
