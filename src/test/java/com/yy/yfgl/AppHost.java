package com.yy.yfgl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.yy.yfgl.presenter.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app's launcher activity under Robolectric against the backend already running at the
 * backend setting (see README) and prints the texts its screen shows. With -Duser and -Dpassword it
 * also logs in and prints the screen that opens. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("== " + login.getClass().getSimpleName() + "\n" + AppTest.texts(login.getWindow().getDecorView()));
        String user = System.getProperty("user");
        if (user == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.edit_username)).setText(user);
        ((EditText) login.findViewById(R.id.edit_psw)).setText(System.getProperty("password", ""));
        login.findViewById(R.id.btn_login).performClick();
        AppTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            System.out.println("== toast: " + AppTest.waitForToast());
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(next), next).setup();
        AppTest.waitFor(() -> true);
        System.out.println("== " + controller.get().getClass().getSimpleName() + "\n" + AppTest.texts(controller.get().getWindow().getDecorView()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
