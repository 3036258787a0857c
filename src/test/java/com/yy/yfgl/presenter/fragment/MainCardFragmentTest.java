/*
 * Drives the supervisor's dashboard tab end to end. It logs in through openMain, switches to the
 * second bottom tab and waits for the MainCardFragment's card list and totals to load from the
 * backend. It then checks the figures and that tapping a card or the overdue entry opens a
 * ChaoqiSheetFragment bottom sheet with the matching rows. The sheet helpers find that sheet in
 * the dashboard's child fragment manager by tag, so the first sheet must be dismissed and gone
 * before the second one is read.
 */
package com.yy.yfgl.presenter.fragment;

import static com.yy.yfgl.presenter.fragment.FirstFragment2Test.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.activity.MainFrameActivity2;

import org.junit.Test;

public class MainCardFragmentTest extends AppTest {

    /**
     * Returns null while no fragment is attached under the tag; the cast assumes anything under
     * that tag is a ChaoqiSheetFragment.
     */
    private static ChaoqiSheetFragment sheet(Fragment dashboard) {
        return (ChaoqiSheetFragment) dashboard.getChildFragmentManager().findFragmentByTag("BottomSheetDialog");
    }

    private static String sheetTexts(Fragment dashboard) {
        ChaoqiSheetFragment sheet = sheet(dashboard);
        // Yields an empty string while the sheet or its dialog does not exist yet, so wait
        // conditions that call contains stay false instead of throwing.
        return sheet == null || sheet.getDialog() == null ? "" : texts(sheet.getDialog().getWindow().getDecorView());
    }

    @Test
    public void supervisorDashboardShowsTotalsAndOpensSheets() {
        MainFrameActivity2 main = openMain("jianguan01", "Jianguan@2024");
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(1).performClick();
        // The tab click adds the dashboard fragment asynchronously; waiting for two fragments is
        // what lets get(1) below refer to it.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        Fragment dashboard = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(dashboard instanceof MainCardFragment);
        View view = dashboard.getView();
        RecyclerView cards = view.findViewById(R.id.rv_list);
        // The five cards and the risk total fill from separate server replies, so the wait covers
        // both before anything is asserted.
        waitRunning(() -> cards.getChildCount() == 5 && ((TextView) view.findViewById(R.id.tv_risk_Total)).length() > 0);

        // Each total is one TextView holding the number, a line break and its label, which is why
        // the expected text contains a newline.
        assertEquals("6\n风险点总数", ((TextView) view.findViewById(R.id.tv_risk_Total)).getText().toString());
        assertEquals("2\n重大风险", ((TextView) view.findViewById(R.id.tv_risk_serious)).getText().toString());
        assertEquals("2", ((TextView) view.findViewById(R.id.tv_zichaChaoqi)).getText().toString());
        String cardTexts = texts(cards);
        assertTrue(cardTexts, cardTexts.contains("标准化证书三个月内到期\n2"));
        assertTrue(cardTexts, cardTexts.contains("应急预案三个月内到期"));

        // A card opens the sheet listing that category's companies.
        cards.getChildAt(1).performClick();
        waitRunning(() -> sheetTexts(dashboard).contains("济南恒信危化品经营有限公司"));
        String rows = sheetTexts(dashboard);
        assertTrue(rows, rows.startsWith("标准化证书三个月内到期\n"));
        // an expired certificate is 无效, a valid one 有效, each with the safety man's phone
        assertTrue(rows, rows.contains("济南恒信危化品经营有限公司\n无效\n安全负责人:安全员2\n联系方式:13900000002\n"));
        assertTrue(rows, rows.contains("济南安泰化工有限公司\n有效\n安全负责人:安全员1\n联系方式:13900000001\n"));
        sheet(dashboard).dismiss();
        // Waiting until the tag lookup returns null makes the next sheetTexts read the new sheet
        // rather than the one being dismissed.
        waitRunning(() -> sheet(dashboard) == null);

        // The overdue entry opens the overdue hidden dangers.
        view.findViewById(R.id.ll_yinhuan_chaoqi).performClick();
        waitRunning(() -> sheetTexts(dashboard).contains("隐患描述:"));
        rows = sheetTexts(dashboard);
        assertTrue(rows, rows.startsWith("企业自查隐患超期\n"));
        assertTrue(rows, rows.contains("济南安泰化工有限公司"));
    }
}
