/*
 * Checks that the introduction screen needs a session. After a login it loads its text into the
 * WebView through loadDataWithBaseURL and shows its title. Without a login it toasts a prompt to
 * log in and finishes during setup.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppIntroductionActivityTest extends AppTest {

    @Test
    public void loggedInUserReadsTheIntroduction() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        AppIntroductionActivity activity = Robolectric.buildActivity(AppIntroductionActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.wb_app_info_detail);
        // The page content arrives asynchronously, so the test polls the shadow WebView until a
        // loadDataWithBaseURL call has been recorded.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("安全双重预防管理平台（双体系）"));
        assertTrue(texts(activity.getWindow().getDecorView()).startsWith("应用介绍\n"));
    }

    @Test
    public void withoutLoginTheScreenCloses() {
        // No wait is needed here, because the toast and the finish both happen during setup.
        AppIntroductionActivity activity = Robolectric.buildActivity(AppIntroductionActivity.class).setup().get();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
