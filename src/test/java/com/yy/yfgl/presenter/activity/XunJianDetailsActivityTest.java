/*
 * Covers the daily inspection task screen, opened from rows of the daily task list. openTask taps
 * a row and waits until the location field is filled, which happens once the task data arrives.
 * submitForToast taps submit and returns the toast raised by that tap. takePhoto goes through the
 * camera Intent and waits for the image grid to gain a tile. The tests walk the submit checks and
 * a normal result that marks the task inspected, an abnormal result that forces hazard
 * registration, and an inspected task that opens read-only with its stored photo.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.open;
import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.openDailyTasks;
import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.row;
import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.shown;
import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.tapRow;
import static com.yy.yfgl.presenter.activity.RiChangListActivityTest.today;
import static com.yy.yfgl.presenter.activity.RiskDetailInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.presenter.UI.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class XunJianDetailsActivityTest extends AppTest {

    /** Opens the task in the given row of the daily list and waits for its data. */
    private static XunJianDetailsActivity openTask(RiChangListActivity list, int row) {
        XunJianDetailsActivity detail = open(XunJianDetailsActivity.class, tapRow(list, row));
        waitRunning(() -> !text(detail, R.id.tv_danger_local).isEmpty());
        return detail;
    }

    private static String submitForToast(XunJianDetailsActivity detail) {
        ShadowToast.reset();
        // The toast is read right after the click, so this helper only suits messages the screen
        // raises during the click itself.
        detail.findViewById(R.id.btn_danger_add).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the add tile, lets the camera write a picture and waits for it in the grid. */
    private static void takePhoto(XunJianDetailsActivity detail) throws Exception {
        RecyclerView grid = detail.findViewById(R.id.rv_img);
        // The grid's last child is the add tile. Once the picture arrives, both the adapter count
        // and the laid-out child count must grow by one.
        int before = grid.getAdapter().getItemCount();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // Checks that the add tile asked for the camera. This also removes that Intent before
        // answerCamera runs.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(detail).getNextStartedActivity().getAction());
        AddDangerActivityTest.answerCamera(detail);
        waitRunning(() -> grid.getAdapter().getItemCount() == before + 1 && grid.getChildCount() == before + 1);
    }

    @Test
    public void validatesThenCommitsNormalResultAndTaskTurnsInspected() throws Exception {
        RiChangListActivity list = openDailyTasks();
        XunJianDetailsActivity detail = openTask(list, 2);
        assertEquals("液氯储罐", text(detail, R.id.tv_check_person));
        assertEquals("储罐区A区", text(detail, R.id.tv_danger_addr));
        assertEquals("设备设施", text(detail, R.id.tv_danger_local));
        assertEquals("检查储罐压力表、液位计、安全阀是否正常", text(detail, R.id.tv_danger_local2));
        // today builds today's date with the given time, the form the deadline field shows.
        assertEquals(today("09:00"), text(detail, R.id.tv_fix_deadline_time));
        assertEquals(View.GONE, detail.findViewById(R.id.abnormal_layout).getVisibility());

        // The first check is whether the 是否正常 choice is complete. Choosing rbtn_no opens the
        // abnormal section but gives the same message, while rbtn_is closes it and moves on to the
        // photo check.
        assertEquals("请检查是否正常表单项是否填写完整", submitForToast(detail));
        detail.findViewById(R.id.rbtn_no).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.abnormal_layout).getVisibility());
        assertEquals("请检查是否正常表单项是否填写完整", submitForToast(detail));
        detail.findViewById(R.id.rbtn_is).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.abnormal_layout).getVisibility());
        assertEquals("请上传现场照片", submitForToast(detail));

        // a photo opens full screen and can be removed again
        takePhoto(detail);
        RecyclerView grid = detail.findViewById(R.id.rv_img);
        grid.getChildAt(0).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the grid's picture list, which here holds the one photo.
        assertEquals(1, viewer.getStringArrayListExtra("list").size());
        // image_close removes the photo, leaving only the add tile in the grid.
        grid.getChildAt(0).findViewById(R.id.image_close).performClick();
        waitRunning(() -> grid.getChildCount() == 1);
        assertEquals("请上传现场照片", submitForToast(detail));

        takePhoto(detail);
        // With a normal result and one photo, submit goes to the server, and the screen finishes
        // once that succeeds.
        detail.findViewById(R.id.btn_danger_add).performClick();
        waitRunning(detail::isFinishing);

        // the list, pulled again, shows the task as inspected by the user
        ((SmartRefreshLayout) list.findViewById(R.id.dangers_pull_swipeLayout)).autoRefresh();
        waitRunning(() -> shown(row(list, 2)).endsWith("实际巡检人\n王建国\n"));
        assertFalse(shown(row(list, 2)).contains("未巡检"));
    }

    @Test
    public void abnormalResultLeadsToForcedHazardRegistration() throws Exception {
        XunJianDetailsActivity detail = openTask(openDailyTasks(), 1);
        assertEquals("动火作业", text(detail, R.id.tv_check_person));
        detail.findViewById(R.id.rbtn_no).performClick();
        EditText description = detail.findViewById(R.id.ed_danger_description);
        description.setText("动火点周边可燃物未清理干净，且监护人员不在现场，灭火器材也未按要求配置到位");
        // The field caps input at 30 characters, so the longer text is cut.
        assertEquals(30, description.getText().length());
        description.setText("动火点周边可燃物未清理");
        takePhoto(detail);
        detail.findViewById(R.id.btn_danger_add).performClick();

        // The dialog appears only after the submit round trip, so the test polls until an
        // AlertDialog is showing.
        waitRunning(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("巡检不正常时需重新提交隐患登记，不可退出", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's title and button text are empty: no button shows and back does not close it.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // What the (hidden) button does: registration of the hazard, forced, with the photos and text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent started = waitForStarted(detail);
        assertEquals(AddDangerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isForceAddRisk", false));
        // A single photo gives a single numeric id. The value is passed as the failure message so
        // a mismatch shows it.
        assertTrue(started.getStringExtra("img_ids"), started.getStringExtra("img_ids").matches("\\d+"));
        assertEquals("动火点周边可燃物未清理", started.getStringExtra("risk_description"));
        // The detail screen finishes as it hands over to AddDangerActivity.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void inspectedTaskOpensReadOnlyWithItsPhotos() {
        XunJianDetailsActivity detail = openTask(openDailyTasks(), 4);
        RecyclerView grid = detail.findViewById(R.id.rv_img);
        // An inspected task's grid holds just its stored photo, with no add tile and the close
        // button hidden.
        waitRunning(() -> grid.getChildCount() == 1 && grid.getChildAt(0).findViewById(R.id.image_close).getVisibility() == View.GONE);

        assertEquals("液氯储罐", text(detail, R.id.tv_check_person));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_danger_add).getVisibility());
        assertTrue(((RadioButton) detail.findViewById(R.id.rbtn_is)).isChecked());
        assertFalse(detail.findViewById(R.id.rbtn_is).isEnabled());
        assertFalse(detail.findViewById(R.id.rbtn_no).isEnabled());
        // Besides disabled radio buttons, the description cannot take focus, so it cannot be
        // edited.
        assertFalse(detail.findViewById(R.id.ed_danger_description).isFocusable());

        grid.getChildAt(0).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is given a download URL built from BASE_URL and the attachment id, not a
        // local file path.
        assertEquals(RetrofitClient2.BASE_URL + "api/download?attId=1", viewer.getStringArrayListExtra("list").get(0));
    }
}
