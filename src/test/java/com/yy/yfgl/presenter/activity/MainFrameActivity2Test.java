/*
 * Opens the main screen through the shared login helper and checks the bottom navigation: four
 * tabs with the home fragment first. Tapping the mine tab adds MineFragment and hides home instead
 * of replacing it. The update entry must report that the app is current.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.fragment.FirstFragment2Test.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.yy.activity.ActivityStack;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.fragment.FirstFragment2;
import com.yy.yfgl.presenter.fragment.MineFragment;

import org.junit.Test;

public class MainFrameActivity2Test extends AppTest {

    @Test
    public void tabsSwitchAndMineChecksForUpdate() {
        MainFrameActivity2 main = openMain("qiye01", "Qiye@2024");
        assertNotNull(ActivityStack.getInstance().findActivity("MainFrameActivity2"));
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar_item_container);
        assertEquals("首页\n统计\n消息\n我的\n", texts(tabs));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FirstFragment2);

        tabs.getChildAt(3).performClick();
        // The tab switch is asynchronous, so the test waits for the second fragment; index 0 stays
        // the hidden home fragment.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());

        mine.getView().findViewById(R.id.view_update).performClick();
        assertEquals("当前为最新版", waitForToast());
    }
}
