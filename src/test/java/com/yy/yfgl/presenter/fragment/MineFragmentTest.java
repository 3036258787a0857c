/*
 * Tests the mine tab for an enterprise login, an agent login and a supervisor login. openMineTab
 * logs in through LoginActivityTest, builds MainFrameActivity2, selects the fourth tab and waits
 * until a MineFragment has a view; mineView, row and rowText then look up views inside that
 * fragment only. The tests check which rows each role sees and follow the intents those rows start
 * into CompanyInfoActivity or InfoListActivity. They also run the QR scan flow through
 * CaptureActivity and confirm that logout clears the session both locally and on the server.
 */
package com.yy.yfgl.presenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.jwsd.libzxing.activity.CaptureActivity;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.presenter.activity.CompanyInfoActivity;
import com.yy.yfgl.presenter.activity.FileOpenActivity;
import com.yy.yfgl.presenter.activity.InfoListActivity;
import com.yy.yfgl.presenter.activity.LoginActivity;
import com.yy.yfgl.presenter.activity.LoginActivityTest;
import com.yy.yfgl.presenter.activity.MainFrameActivity2;
import com.yy.yfgl.presenter.bean.CompanyInfoBean;
import com.yy.yfgl.util.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

public class MineFragmentTest extends AppTest {

    /** Logs in through the login screen, opens the main screen and selects the mine tab. */
    public static MainFrameActivity2 openMineTab(String user, String password) {
        // The main screen is built directly only after the login flow has started its next
        // activity; that started intent itself is not followed.
        waitForStarted(LoginActivityTest.login(user, password));
        MainFrameActivity2 main = Robolectric.buildActivity(MainFrameActivity2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        waitFor(() -> mineView(main) != null);
        return main;
    }

    /** The mine tab's own views (the other tabs stay in the hierarchy, hidden, with the same toolbar ids). */
    public static View mineView(MainFrameActivity2 main) {
        // Returns the first MineFragment's view, or null while that fragment is not added or its
        // view not yet created, which openMineTab's wait relies on.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    static View row(MainFrameActivity2 main, int id) {
        // Throws NullPointerException when the mine tab has not been opened, because mineView
        // returns null then.
        return mineView(main).findViewById(id);
    }

    static String rowText(MainFrameActivity2 main, int rowId, int textId) {
        return ((TextView) row(main, rowId).findViewById(textId)).getText().toString();
    }

    @Test
    public void enterpriseUserSeesCompanyAndScoreAndOpensCompanyInfo() {
        MainFrameActivity2 main = openMineTab("qiye01", "Qiye@2024");

        // The score subtitle fills from a server reply, so the test waits for the expected score
        // before reading the header rows.
        waitFor(() -> "86".equals(rowText(main, R.id.view_jifen, R.id.subTitle)));
        assertEquals("济南安泰化工有限公司", ((TextView) mineView(main).findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("qiye01", ((TextView) mineView(main).findViewById(R.id.userName)).getText().toString());
        assertEquals("qiye01", ((TextView) mineView(main).findViewById(R.id.user_avatar_iv)).getText().toString());
        assertEquals(View.VISIBLE, row(main, R.id.view_company_info).getVisibility());
        // An enterprise login shows only the company row; the agent and supervisor rows stay gone.
        assertEquals(View.GONE, row(main, R.id.view_daili_info).getVisibility());
        assertEquals(View.GONE, row(main, R.id.view_jianguan_info).getVisibility());

        row(main, R.id.view_company_info).performClick();
        // getNextStartedActivity removes the recorded intent, and the target screen is then built
        // from it by hand below.
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), it.getComponent().getClassName());
        // 所属区域 is the company's region, as the agent's company items show it
        assertEquals("山东省济南市历下区", ((CompanyInfoBean) it.getSerializableExtra(CompanyInfoActivity.Companion.getExtraKey())).getScLocal());
        CompanyInfoActivity info = Robolectric.buildActivity(CompanyInfoActivity.class, it).setup().get();
        // The info screen loads asynchronously behind a progress dialog; once that dialog exists
        // and is hidden, the list has been filled.
        waitFor(() -> info.progressDialog != null && !info.progressDialog.isShowing());
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("企业信息\n"));
        assertTrue(shown, shown.contains("济南安泰化工有限公司"));
        assertTrue(shown, shown.contains("经济类型\n有限责任公司\n"));
        ListView rows = info.findViewById(R.id.lv_company_info);
        // The region entry is the third from the end of the adapter, position count minus 3;
        // rendering it through getView does not depend on which rows the ListView has laid out.
        View region = rows.getAdapter().getView(rows.getAdapter().getCount() - 3, null, rows);
        assertEquals("所属区域\n山东省济南市历下区\n", texts(region));
    }

    @Test
    public void agentAndSupervisorOpenTheirOwnInfo() {
        MainFrameActivity2 main = openMineTab("daili01", "Daili@2024");
        assertEquals(View.VISIBLE, row(main, R.id.view_daili_info).getVisibility());
        assertEquals(View.GONE, row(main, R.id.view_jianguan_info).getVisibility());
        // Agents get no score row.
        assertEquals(View.GONE, row(main, R.id.view_jifen).getVisibility());
        row(main, R.id.view_daili_info).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoListActivity.class.getName(), it.getComponent().getClassName());
        InfoListActivity agentInfo = Robolectric.buildActivity(InfoListActivity.class, it).setup().get();
        String shown = texts(agentInfo.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("代理人信息\n"));
        assertTrue(shown, shown.contains("代理级别\n甲级\n"));

        // A second login within the same test switches user; the first main screen is simply left
        // behind.
        MainFrameActivity2 main2 = openMineTab("jianguan01", "Jianguan@2024");
        assertEquals(View.GONE, row(main2, R.id.view_daili_info).getVisibility());
        assertEquals(View.VISIBLE, row(main2, R.id.view_jianguan_info).getVisibility());
        row(main2, R.id.view_jianguan_info).performClick();
        it = shadowOf(main2).getNextStartedActivity();
        InfoListActivity superviseInfo = Robolectric.buildActivity(InfoListActivity.class, it).setup().get();
        shown = texts(superviseInfo.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("监管人信息\n"));
        assertTrue(shown, shown.contains("监管级别\n市级\n"));
    }

    /** Taps the scan icon with the permissions held and lets the scanner stand-in read the code. */
    private static void scan(MainFrameActivity2 main, String code) {
        // Looking the scan icon up from the mine tab's own view avoids the hidden tabs, which
        // reuse the same toolbar ids.
        mineView(main).findViewById(R.id.main_toolbar_action2).performClick();
        // The scan request may be issued after an asynchronous step, so the test waits until a
        // for-result start is recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric also records the for-result start in the plain started-activity queue;
        // draining it here keeps the test's later getNextStartedActivity calls limited to what the
        // scan result triggers.
        shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        // The scanned text reaches the capture screen as EXTRA_CODE on a copy of the requested
        // intent.
        Intent scanner = new Intent(request.intent).putExtra(CaptureActivity.EXTRA_CODE, code);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        // Delivers the capture screen's result code and intent to the main screen as the answer to
        // the original request, which is what sets off the app's handling of the code.
        shadowOf(main).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanOpensOnlyCodesOfTheServer() {
        // Holding camera and storage permissions up front lets the scan tap go straight to the
        // capture screen instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainFrameActivity2 main = openMineTab("qiye01", "Qiye@2024");

        // A code under AppConfig.BASE_URL is opened in FileOpenActivity with the URL and the web
        // view flag set.
        String url = AppConfig.BASE_URL + "file/qr/sample.pdf";
        scan(main, url);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FileOpenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("FileDownloadUrl"));
        assertTrue(open.getBooleanExtra("isOPenByWebView", false));

        // A URL on any other host is rejected with a toast and starts nothing.
        scan(main, "http://elsewhere.example/x");
        assertEquals("非法二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheSessionAndKeepsTheUserName() throws Exception {
        MainFrameActivity2 main = openMineTab("qiye01", "Qiye@2024");
        // The token saved at login is kept so the test can later prove the server no longer
        // accepts it.
        String token = PrefsHelper.getInstance(main).getString("auth_token");

        mineView(main).findViewById(R.id.btn_setting_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout goes through the confirmation dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = waitForStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(LoginHelper.isLoggedIn());
        // The logged-in flag is cleared while the stored user name survives.
        assertEquals("qiye01", LoginHelper.getUserName());

        // Calls a protected endpoint with the old token as the session cookie; a 401 reply shows
        // the session was ended on the server, not only forgotten locally.
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.BASE_URL + "api/queryMyScore").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", "JSESSIONID=" + token);
        assertEquals(HttpURLConnection.HTTP_UNAUTHORIZED, c.getResponseCode());
    }
}
