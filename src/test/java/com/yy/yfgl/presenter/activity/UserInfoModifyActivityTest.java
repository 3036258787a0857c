/*
 * Exercises the screen that edits one profile field, chosen by the "item_type" extra, with the
 * current user passed under the screen's own key. open builds the activity and runs setup. save
 * types into edit_item and taps the toolbar action, resetting toasts first so each check sees only
 * its own message. The tests cover length and format checks, an unchanged value that closes the
 * screen, real updates confirmed by logging in under the new name, and refusal of an unknown item
 * or a missing user.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.MyInfoResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserInfoModifyActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private UserInfoModifyActivity open(String itemType, MyInfoResp.DataEntity user) {
        Intent it = new Intent(app, UserInfoModifyActivity.class).putExtra("item_type", itemType);
        // A null user leaves the extra out, which is how the param_data_null path is reached.
        if (user != null) {
            it.putExtra(UserInfoModifyActivity.Companion.getKey(), user);
        }
        return Robolectric.buildActivity(UserInfoModifyActivity.class, it).setup().get();
    }

    private static void save(UserInfoModifyActivity activity, String text) {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.edit_item)).setText(text);
        activity.findViewById(R.id.toolbar_action2_text).performClick();
    }

    @Test
    public void editsTheNameOnTheServer() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        MyInfoResp.DataEntity user = new MyInfoResp.DataEntity();
        user.setUsername("qiye01");
        user.setEmail("qiye01@example.com");

        UserInfoModifyActivity activity = open("name", user);
        assertEquals(app.getString(R.string.change_info_name), ((TextView) activity.findViewById(R.id.main_toolbar_title)).getText().toString());
        assertEquals("qiye01", ((EditText) activity.findViewById(R.id.edit_item)).getText().toString());
        save(activity, "");
        assertEquals(app.getString(R.string.input_invalid), ShadowToast.getTextOfLatestToast());
        // 31 characters, rejected with the same message as the empty string.
        save(activity, "a123456789b123456789c123456789d");
        assertEquals(app.getString(R.string.input_invalid), ShadowToast.getTextOfLatestToast());
        // The current name again: the screen reports that nothing needs updating and is already
        // finishing.
        save(activity, "qiye01");
        assertEquals(app.getString(R.string.user_info_no_need_update), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = open("name", user);
        save(activity, "qiye01new");
        // The success toast follows a server round trip, so waitForToast is used rather than
        // reading the latest toast at once.
        assertEquals(app.getString(R.string.str_update_info_ok), waitForToast());
        assertTrue(activity.isFinishing());
        // A login under the new name shows the rename reached the server.
        waitForStarted(LoginActivityTest.login("qiye01new", "Qiye@2024"));

        // The same user object is passed again, so its username still reads qiye01; only the email
        // is edited here.
        activity = open("email", user);
        save(activity, "not-an-email");
        assertEquals(app.getString(R.string.input_invalid), ShadowToast.getTextOfLatestToast());
        save(activity, "new@example.com");
        assertEquals(app.getString(R.string.str_update_info_ok), waitForToast());
    }

    @Test
    public void refusesAMissingOrUnknownItem() {
        // "phone" is not an accepted item type, so the screen reports param_data_invalid and
        // finishes.
        UserInfoModifyActivity activity = open("phone", new MyInfoResp.DataEntity());
        assertEquals(app.getString(R.string.param_data_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = open("nickname", null);
        assertEquals(app.getString(R.string.param_data_null), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // "nickname" with a user object stays open, which shows the earlier finish came from the
        // missing user and not from the item type.
        assertFalse(open("nickname", new MyInfoResp.DataEntity()).isFinishing());
    }
}
