/*
 * Checks the about screen reached from the mine tab. The screen is built from the intent the
 * support row starts. Its texts must begin with the title, name, version label and version in that
 * order, and must include the company name. The first toolbar action finishes it.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {

    @Test
    public void showsNameSupportAndVersionAndGoesBack() {
        MainFrameActivity2 main = MineFragmentTest.openMineTab("qiye01", "Qiye@2024");
        MineFragmentTest.mineView(main).findViewById(R.id.view_support).performClick();
        // The click only records the intent; the screen is then built from that intent by hand.
        Intent it = shadowOf(main).getNextStartedActivity();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, it).setup().get();

        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("关于\n安全监管\n版本号\n3.7.0512\n"));
        assertTrue(shown, shown.contains("示例软件集团"));
        activity.findViewById(R.id.main_toolbar_action1).performClick();
        assertTrue(activity.isFinishing());
    }
}
