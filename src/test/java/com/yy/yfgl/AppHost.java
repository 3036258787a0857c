/*
 * Drives the real login screen by hand under Robolectric and prints what it and the following
 * screen show. run builds LoginActivity and dumps its texts through AppTest.texts. If a user is
 * given, it fills the form, waits for either a started activity or a toast, and builds the started
 * screen from that intent. A polling loop then starts every service the app asked for and advances
 * the looper until the new screen's texts stop changing.
 */
package com.yy.yfgl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.yy.yfgl.presenter.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app's launcher activity under Robolectric against the backend already running at the
 * backend setting (see README) and prints the texts its screen shows. With -Duser and -Dpassword it
 * also logs in and prints the screen that opens. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its layout exists before
        // its texts are read.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("== " + login.getClass().getSimpleName() + "\n" + AppTest.texts(login.getWindow().getDecorView()));
        String user = System.getProperty("user");
        // Without -Duser only the first screen is printed; the password defaults to empty.
        if (user == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.edit_username)).setText(user);
        ((EditText) login.findViewById(R.id.edit_psw)).setText(System.getProperty("password", ""));
        login.findViewById(R.id.btn_login).performClick();
        // Either outcome ends the wait: a started activity means the login went through, and a
        // toast alone means it was refused.
        AppTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            System.out.println("== toast: " + AppTest.waitForToast());
            return;
        }
        // The next screen is built with the very intent the login started, so it receives the same
        // extras it would get in the app.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(AppHost.<Activity>classOf(next), next).setup();
        View screen = controller.get().getWindow().getDecorView();
        // The screen's first load comes back: its texts stay the same for a second and its lists
        // are at rest (five seconds at most). The services it starts run, as the system runs them.
        String shown = "";
        // still counts consecutive steps that found the same texts on a settled screen. Ten of
        // them end the loop, as does a total of fifty steps.
        for (int still = 0, step = 0; still < 10 && step < 50; step++) {
            // Robolectric only records started services, so this drains that queue and runs each
            // service's create and startCommand with flags 0 and start id 1.
            for (Intent service; (service = shadowOf(login.getApplication()).getNextStartedService()) != null; ) {
                Robolectric.buildService(AppHost.<Service>classOf(service), service).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            String now = AppTest.texts(screen);
            // Any change in the texts, or any refresh layout not at rest, sets still back to zero.
            still = now.equals(shown) && AppTest.isSettled(screen) ? still + 1 : 0;
            shown = now;
        }
        System.out.println("== " + controller.get().getClass().getSimpleName() + "\n" + AppTest.texts(screen));
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> classOf(Intent intent) {
        try {
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
