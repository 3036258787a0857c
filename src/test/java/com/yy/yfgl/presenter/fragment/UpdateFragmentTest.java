/*
 * Checks the update flow started from the mine tab's update row against the version the backend
 * serves. setServedVersion posts a JSON body to the backend's admin/appVersion endpoint and
 * requires 200 OK. Tests that post {} are offered v3.7.0600, while the test that posts nothing
 * gets the latest-version toast and no UpdateDialog. For downloads the test hands Robolectric a
 * bound UpdateServices and follows the dialog's action button from 下载 to 安装. It compares the
 * cached apk byte for byte with the served file and checks the install intent, and further cases
 * cover a streamed download and a forced update that cannot be cancelled.
 */
package com.yy.yfgl.presenter.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.presenter.activity.MainFrameActivity2;
import com.yy.yfgl.service.UpdateServices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UpdateFragmentTest extends AppTest {

    /**
     * Application context used for the package manager, the cache directory and the bind service
     * setup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The stand-in's admin hook: switches the served app version. */
    private static void setServedVersion(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.BASE_URL + "admin/appVersion").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Fails at once if the endpoint refuses the body, rather than later with a misleading
        // dialog.
        assertEquals(HttpURLConnection.HTTP_OK, c.getResponseCode());
    }

    private static Dialog waitForUpdateDialog() {
        // The dialog opens only after the version request returns, so the test waits for one that
        // is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static TextView view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void sameVersionSaysLatest() {
        MainFrameActivity2 main = MineFragmentTest.openMineTab("qiye01", "Qiye@2024");
        // Cleared so that waitForToast cannot return a toast left over from login.
        ShadowToast.reset();
        MineFragmentTest.mineView(main).findViewById(R.id.view_update).performClick();
        assertEquals("当前为最新版", waitForToast());
        for (Fragment mine : main.getSupportFragmentManager().getFragments()) {
            if (mine instanceof MineFragment) {
                // When the app is already current, no UpdateDialog fragment is added to the mine
                // tab.
                assertNull(mine.getChildFragmentManager().findFragmentByTag("UpdateDialog"));
            }
        }
    }

    @Test
    public void newerVersionDownloadsAndOffersInstall() throws Exception {
        setServedVersion("{}");
        // With package installs allowed, the install step goes straight to the viewer intent
        // instead of asking for that permission.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Robolectric runs no bound services by itself: hand it the app's download service.
        UpdateServices service = Robolectric.buildService(UpdateServices.class).create().get();
        // From here on, binding to the UpdateServices component hands back this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateServices.class), service.onBind(null));
        MainFrameActivity2 main = MineFragmentTest.openMineTab("qiye01", "Qiye@2024");

        MineFragmentTest.mineView(main).findViewById(R.id.view_update).performClick();
        Dialog dialog = waitForUpdateDialog();
        assertEquals("v3.7.0600", view(dialog, R.id.tv_version).getText().toString());
        assertTrue(view(dialog, R.id.tv_content).getText().toString().startsWith("1.修复已知问题"));
        assertEquals(View.VISIBLE, view(dialog, R.id.tv_cancel).getVisibility());
        assertEquals("下载", view(dialog, R.id.tv_action).getText().toString());

        view(dialog, R.id.tv_action).performClick();
        // The action label changes from 下载 to 安装 once the download has finished.
        waitFor(() -> "安装".equals(view(dialog, R.id.tv_action).getText().toString()));
        File apk = new File(app.getCacheDir(), "download/更新版本.apk");
        // The byte comparison with the file under stubs/backend/files shows the whole apk was
        // written to the cache path.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/yfgl-3.7.0600.apk")), Files.readAllBytes(apk.toPath()));

        view(dialog, R.id.tv_action).performClick();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed over through the app's FileProvider authority as a content URI rather
        // than a file path.
        assertEquals("com.yy.yfgl.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void streamedDownloadOffersInstall() throws Exception {
        setServedVersion("{}");
        setServedVersion("{\"updateUrl\":\"api/download?attId=8\"}");   // streamed: no length ahead of the file
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateServices service = Robolectric.buildService(UpdateServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateServices.class), service.onBind(null));
        MainFrameActivity2 main = MineFragmentTest.openMineTab("qiye01", "Qiye@2024");

        MineFragmentTest.mineView(main).findViewById(R.id.view_update).performClick();
        TextView action = view(waitForUpdateDialog(), R.id.tv_action);
        action.performClick();
        // Either label ends the wait, so a failed download that shows 重新下载 fails on the assertion
        // below instead of timing out.
        waitFor(() -> "安装".equals(action.getText().toString()) || "重新下载".equals(action.getText().toString()));
        assertEquals("安装", action.getText().toString());
        File apk = new File(app.getCacheDir(), "download/更新版本.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/yfgl-3.7.0600.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void forcedUpdateCannotBeCancelled() throws Exception {
        setServedVersion("{}");
        // With forceUpdate set to 1, the dialog hides its cancel button.
        setServedVersion("{\"forceUpdate\":1}");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainFrameActivity2 main = MineFragmentTest.openMineTab("qiye01", "Qiye@2024");

        MineFragmentTest.mineView(main).findViewById(R.id.view_update).performClick();
        Dialog dialog = waitForUpdateDialog();
        assertEquals("v3.7.0600", view(dialog, R.id.tv_version).getText().toString());
        assertEquals(View.GONE, view(dialog, R.id.tv_cancel).getVisibility());

        // turning the phone closes the dialog of the screen that is gone
        main.recreate();
        // Waiting until the old activity is destroyed ensures its teardown has run before the
        // dialog is checked.
        waitFor(main::isDestroyed);
        assertFalse(dialog.isShowing());
    }
}
