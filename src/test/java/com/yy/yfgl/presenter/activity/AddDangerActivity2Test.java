/*
 * Walks the older danger form, from a logged-in company account, through each of its inputs and
 * checks the saved row. Dates go through the library's date picker fragment. Type, fix way and
 * duty man go through single-choice dialogs found by label, and the address goes through a
 * text-input dialog. One photo comes from a camera answered by hand. Finally the test reads the
 * newest danger back with the app's own client.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.answerCamera;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.dangers;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.find;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.loginAs;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.tapChoice;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.text;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The older registration form: nothing in the app starts it, so it is opened directly. */
public class AddDangerActivity2Test extends AppTest {

    private static void pickDate(AddDangerActivity2 form, int row) {
        form.findViewById(row).performClick();
        // The picker is a fragment shown under the tag "Datepickerdialog". Both its appearance and
        // its later removal are awaited with the looper clock running.
        waitRunning(() -> form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        // Selects today through the picker's own day callback and confirms with its OK button, as
        // a tap on the calendar would.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        waitRunning(() -> form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") == null);
    }

    private static void input(AddDangerActivity2 form, int row, String value) {
        form.findViewById(row).performClick();
        // Each row opens a MaterialDialog whose first EditText takes the value; the positive
        // button submits it.
        MaterialDialog dialog = (MaterialDialog) waitForDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void registersDangerThroughListsAndInputDialogs() throws Exception {
        loginAs("qiye01", "Qiye@2024");
        AddDangerActivity2 form = Robolectric.buildActivity(AddDangerActivity2.class).setup().get();
        View root = form.getWindow().getDecorView();
        assertEquals("隐患登记", text(root, R.id.main_toolbar_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_danger_add).getVisibility());
        assertEquals("qiye01", text(root, R.id.tv_check_person));
        // Before any input, the form shows the logged-in user as checker and the lowest level as
        // the default.
        assertEquals("一般隐患", text(root, R.id.tv_hidden_level));

        pickDate(form, R.id.view_check_time);
        pickDate(form, R.id.view_fix_deadline);
        form.findViewById(R.id.view_danger_type).performClick();
        tapChoice("作业场所");
        form.findViewById(R.id.view_fix_way).performClick();
        tapChoice("立即整改");
        input(form, R.id.view_danger_addr, "二号仓库");
        ((EditText) form.findViewById(R.id.ed_danger_description)).setText("应急照明灯损坏");
        form.findViewById(R.id.view_danger_fix_duty_man).performClick();
        tapChoice("zhangsan");
        // Picking zhangsan fills the phone field from that user's record.
        assertEquals("13900000002", text(root, R.id.tv_danger_fix_duty_man_phone));

        RecyclerView photos = form.findViewById(R.id.rv_danger_img_view);
        // The photo list starts with one row, the row that starts the camera, and every answered
        // capture adds a row.
        waitRunning(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        waitForDialog().findViewById(R.id.view_takephoto).performClick();
        answerCamera(form);
        waitRunning(() -> photos.getChildCount() == 2);

        form.findViewById(R.id.btn_danger_add).performClick();
        // Success shows this toast and closes the form.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_hidden_success), waitForToast());
        assertTrue(form.isFinishing());
        // The first row of the list is taken as the danger just saved.
        HiddanInfo saved = dangers().get(0);
        assertEquals("应急照明灯损坏", saved.getHiddanDescribe());
        // Choices are stored as codes: the type picked as 作业场所 is saved as "201", 立即整改 as "1", and
        // zhangsan as user id 2.
        assertEquals("201", saved.getHiddanSort());
        assertEquals("1", saved.getRectifyType());
        assertEquals("二号仓库", saved.getHiddanAddr());
        assertEquals(Integer.valueOf(2), saved.getRectifyDutyManId());
    }
}
