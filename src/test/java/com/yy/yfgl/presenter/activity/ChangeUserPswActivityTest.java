/*
 * Walks the password change from the Mine tab, whose tap starts ChangeUserPswActivity. Its save
 * button checks locally for an empty new password, too short a length and a mismatch, and toasts
 * at once, before any request is sent. A wrong old password comes back as a server error toast and
 * leaves the screen open. The right one toasts success and finishes. From then on only the new
 * password logs in.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChangeUserPswActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Fills all three fields and then saves; clearing toasts first keeps a local check's instant
     * message apart from a server reply that arrives later.
     */
    private static void submit(ChangeUserPswActivity activity, String old, String psw, String confirm) {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.edit_old_psw1)).setText(old);
        ((EditText) activity.findViewById(R.id.edit_new_psw1_change)).setText(psw);
        ((EditText) activity.findViewById(R.id.edit_new_psw2_confirm_change)).setText(confirm);
        activity.findViewById(R.id.btn_save_change).performClick();
    }

    @Test
    public void changesThePasswordAfterTheChecks() {
        MainFrameActivity2 main = MineFragmentTest.openMineTab("qiye01", "Qiye@2024");
        MineFragmentTest.mineView(main).findViewById(R.id.view_change_psw).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        ChangeUserPswActivity activity = Robolectric.buildActivity(ChangeUserPswActivity.class, it).setup().get();

        // These three cases are caught locally, so the latest toast is read without waiting.
        submit(activity, "Qiye@2024", "", "NewPass@1");
        assertEquals(app.getString(R.string.psw_empty), ShadowToast.getTextOfLatestToast());
        submit(activity, "Qiye@2024", "short1", "short1");
        assertEquals(app.getString(R.string.change_password_length), ShadowToast.getTextOfLatestToast());
        submit(activity, "Qiye@2024", "NewPass@1", "NewPass@2");
        assertEquals(app.getString(R.string.new_password_not_equal), ShadowToast.getTextOfLatestToast());
        // The server's error text is put into the change_psw_error format, and it arrives after
        // the network reply, hence waitForToast.
        submit(activity, "Wrong@2024", "NewPass@1", "NewPass@1");
        assertEquals(app.getString(R.string.change_psw_error, "原密码错误"), waitForToast());
        assertFalse(activity.isFinishing());

        submit(activity, "Qiye@2024", "NewPass@1", "NewPass@1");
        assertEquals(app.getString(R.string.change_psw_ok), waitForToast());
        assertTrue(activity.isFinishing());

        ShadowToast.reset();
        // The old password must now fail with login_error, and only the new one starts the next
        // screen.
        LoginActivityTest.login("qiye01", "Qiye@2024");
        assertEquals(app.getString(R.string.login_error, "用户名或密码错误"), waitForToast());
        waitForStarted(LoginActivityTest.login("qiye01", "NewPass@1"));
    }
}
