/*
 * Covers LoginActivity end to end against the backend, plus the session handling that follows a
 * login. The static login helper fills the form and taps the button without waiting; other test
 * classes call it and then wait for the started activity, so it is the shared way into every
 * logged-in test. After login, the enterprise user goes to MainFrameActivity2 with the
 * hidden-danger brief and dictionary cache loaded, and the agent goes to CompanyListActivity. The
 * last two tests replace the server on port 8866: a restarted backend rejects the session and logs
 * out, while a gateway's HTML 401 page only shows an error and keeps the login.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.data.net.model.QueryHiddanCountResponse;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.storage.AppDictCache;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.UserSession;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import com.yy.yfgl.presenter.fragment.FirstFragment2Test;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stub.backend.BackendServer;

public class LoginActivityTest extends AppTest {

    /**
     * The Robolectric application the activities run in, so prefs, strings and system services
     * read through it are the ones the screens see.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the login screen, types the user name and password and taps 登录. */
    public static LoginActivity login(String user, String password) {
        // The tap only starts the request. Callers decide what to wait for, such as a toast or a
        // started activity.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_username)).setText(user);
        ((EditText) activity.findViewById(R.id.edit_psw)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void startShowsLoginFormWithLastUserName() {
        // The stored userName pref is what the form fills in on start.
        PrefsHelper.getInstance(app).putString("userName", "qiye01");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(app instanceof ZApplication);
        // Notification channel "1" must exist once the application has started.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("1"));
        assertEquals("qiye01", ((EditText) activity.findViewById(R.id.edit_username)).getText().toString());
    }

    @Test
    public void refusesEmptyFieldsUnknownUserAndWrongPassword() {
        // A blank password is refused locally, so its toast is checked at once. The two cases
        // below need the server's answer and are waited for.
        LoginActivity activity = login("qiye01", " ");
        assertEquals(app.getString(R.string.login_param_null), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        activity = login("nobody", "whatever1");
        assertEquals(app.getString(R.string.login_err_user_no_reg), waitForToast());

        ShadowToast.reset();
        activity = login("qiye01", "wrong-password");
        // The server's message is formatted into the login_error string.
        assertEquals(app.getString(R.string.login_error, "用户名或密码错误"), waitForToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(LoginHelper.isLoggedIn());
    }

    @Test
    public void enterpriseUserOpensMainScreen() {
        LoginActivity activity = login("qiye01", "Qiye@2024");

        Intent next = waitForStarted(activity);
        assertEquals(MainFrameActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginHelper.isLoggedIn());
        assertEquals("qiye01", LoginHelper.getUserName());
        // Login has already loaded the hidden-danger brief for the session's company, so it can be
        // read here without a new call.
        QueryHiddanCountResponse brief = HiddanHelper.loadHiddanBrief(UserSession.getCompanyId());
        assertNotNull(brief.getData());
        // The hiddan_sort dictionary entry is cached during login.
        assertFalse(AppDictCache.getInstance(app).getString("hiddan_sort").isEmpty());
    }

    @Test
    public void agentOpensCompanyList() {
        LoginActivity activity = login("daili01", "Daili@2024");

        Intent next = waitForStarted(activity);
        assertEquals(CompanyListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.isAgentOrSupervise());
    }

    @Test
    public void callAnsweredUnauthorizedLogsOut() throws Exception {
        waitForStarted(login("qiye01", "Qiye@2024"));
        backend.stop();
        backend = BackendServer.start(8866);   // a restarted server knows no session

        // Any authorized call now meets a rejected session. An empty BaseCallback subclass is
        // enough because the toast and logout come from the shared callback or client handling,
        // not from the caller.
        RetrofitClient2.createServiceWithAuth(ApiService.class).queryHiddanCount(UserSession.getCompanyId())
                .enqueue(new BaseCallback<QueryHiddanCountResponse>() { });
        assertEquals(app.getString(R.string.str_re_login), waitForToast());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginHelper.isLoggedIn());
        // Logout clears the login state but keeps the user name for the next login.
        assertEquals("qiye01", LoginHelper.getUserName());
    }

    @Test
    public void pullRefusedByGatewayPageShowsError() throws Exception {
        MainFrameActivity2 main = FirstFragment2Test.openMain("qiye01", "Qiye@2024");
        // Lets the main screen's first loads finish against the real backend before it is stopped.
        waitSettled(main, () -> true);
        backend.stop();
        // A gateway in front of the backend refuses the call with its own HTML page.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 8866), 0);
        // Every path answers 401 with an HTML body rather than the JSON the app parses.
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body><h1>401 Authorization Required</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            ex.sendResponseHeaders(401, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        ShadowToast.reset();
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.home_pull_swipeLayout)).autoRefresh();
            // The 401 is reported as a network execution error carrying the status code, and
            // unlike the session rejection above it does not log out.
            assertEquals(app.getString(R.string.net_execute_error, "401"), waitForToast());
            assertTrue(LoginHelper.isLoggedIn());
        } finally {
            // Waits for in-flight calls to end before stopping the gateway and starting a fresh
            // backend on the same port, so later tests find the backend there.
            waitFor(AppTest::noCallRunning);
            gateway.stop(0);
            backend = BackendServer.start(8866);
        }
    }
}
