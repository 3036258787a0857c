/*
 * Covers the work-permit screens: the container grid that picks a permit type, the permit form
 * with its dynamic row lists and approver picker, and the signature pad that writes an image file.
 * The form is opened through open with a type code. Code "1" gives hot-work rows capped at five
 * plus an approver, and "9" gives before and after item lists plus a signature entry. Answers from
 * the picker and signature screens are fed back with receiveResult and read with getResultIntent,
 * so those activities are never really run for the form.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.QueryCompanyUserListResp;
import com.yy.yfgl.data.net.model.yfgl.UserInfo;
import com.yy.yfgl.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Collections;

public class ApprovalProcessTest extends AppTest {

    /**
     * Only the "type" extra changes which sections the form shows; topTitle is fixed because none
     * of these tests check the heading.
     */
    private static ApprovalProcess open(String type) {
        Intent intent = new Intent().putExtra("type", type).putExtra("topTitle", "作业证");
        return Robolectric.buildActivity(ApprovalProcess.class, intent).setup().get();
    }

    @Test
    public void containerTileOpensPermitOfItsType() {
        ApprovalProcessContainer container = Robolectric.buildActivity(ApprovalProcessContainer.class).setup().get();
        RecyclerView grid = container.findViewById(R.id.recycler_view);
        // A RecyclerView makes no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(container).getNextStartedActivity();
        assertEquals(ApprovalProcess.class.getName(), next.getComponent().getClassName());
        // The tile at position 1 maps to type "9", the same code the maintenance test below opens
        // directly.
        assertEquals("9", next.getStringExtra("type"));
        assertEquals("检维修作业证", next.getStringExtra("topTitle"));
    }

    @Test
    public void hotWorkPermitRowsAndApprover() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        ApprovalProcess activity = open("1");
        LinearLayout rows = activity.findViewById(R.id.ll_donghuo_container);
        View add = activity.findViewById(R.id.tv_addItem_donghuo);
        // The first hot-work row shows no delete icon, so the list can never be emptied.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.img_del_donghuo).getVisibility());
        // Starting from one row, four adds reach five, the cap at which the add link is hidden;
        // deleting a row makes it visible again.
        for (int i = 0; i < 4; i++) {
            add.performClick();
        }
        assertEquals(5, rows.getChildCount());
        assertEquals(View.GONE, add.getVisibility());
        rows.getChildAt(4).findViewById(R.id.img_del_donghuo).performClick();
        assertEquals(4, rows.getChildCount());
        assertEquals(View.VISIBLE, add.getVisibility());

        activity.findViewById(R.id.tv_danwei_choosePerson).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeopleMutifyActivity.class.getName(), picker.getComponent().getClassName());
        // Only the prefix is checked because the company id appended to the picker's request
        // depends on the logged-in session.
        assertTrue(picker.getStringExtra("requestUrl").startsWith("http://127.0.0.1:8866/api/queryCompanyUser?companyId="));
        UserInfo me = UserSession.getUser();
        QueryCompanyUserListResp chosen = new QueryCompanyUserListResp();
        chosen.setData(Collections.singletonList(me));
        // Hands back a one-user list as if it had been chosen in the picker; the form must then
        // show that user's name and reveal the unit signature row.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", chosen));
        assertEquals(me.getUsername(), ((TextView) activity.findViewById(R.id.tv_danwei_choosePerson)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_danwei_qianming).getVisibility());
    }

    @Test
    public void maintenancePermitRowsAndSignature() {
        ApprovalProcess activity = open("9");
        LinearLayout before = activity.findViewById(R.id.ll_addItem_before);
        activity.findViewById(R.id.tv_add_item_before).performClick();
        activity.findViewById(R.id.tv_add_item_before).performClick();
        // The before list starts with one row, so two adds give three; deleting the row at index 1
        // leaves two.
        assertEquals(3, before.getChildCount());
        before.getChildAt(1).findViewById(R.id.img_header_del).performClick();
        assertEquals(2, before.getChildCount());
        activity.findViewById(R.id.tv_add_item_after).performClick();
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_addItem_after)).getChildCount());

        activity.findViewById(R.id.ll_qianming).performClick();
        assertEquals(QianMing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signatureIsDrawnClearedAndSaved() {
        QianMing activity = Robolectric.buildActivity(QianMing.class).setup().get();
        View pad = activity.findViewById(R.id.qianmingView);
        // An exact 800 by 400 size puts the touch points below inside the pad and gives draw a
        // surface to match the bitmap.
        pad.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 800, 400);
        long t = SystemClock.uptimeMillis();
        // A down, move, up sequence from (10,10) to (300,200) makes one stroke; drawing into a
        // bitmap then renders it as a real pass would.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 200, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 200, 0));
        pad.draw(new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)));
        TextView redraw = activity.findViewById(R.id.tv_right_title);
        assertEquals("重绘", redraw.getText().toString());
        // Redraw clears the stroke, and the save that follows still expects a file, so saving does
        // not require a drawn stroke.
        redraw.performClick();

        activity.findViewById(R.id.save_button).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        // The result code is the activity's own QIANMINGRESULT constant rather than RESULT_OK, and
        // filePath must name a file that exists on disk.
        assertEquals(QianMing.QIANMINGRESULT, shadowOf(activity).getResultCode());
        assertTrue(new File(result.getStringExtra("filePath")).isFile());
        assertTrue(activity.isFinishing());
    }
}
