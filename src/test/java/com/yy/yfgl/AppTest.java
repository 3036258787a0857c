/*
 * Shared harness for the app's Robolectric tests. Before each test a new BackendServer starts, the
 * stored login is cleared and FileProvider's root cache is emptied. After each test the backend
 * stops only once both OkHttp clients have no running calls and the main looper is idle. The
 * static helpers turn the looper by hand: waitFor runs tasks due at the current clock, waitRunning
 * also moves the clock on, and waitSettled adds the no-call and refresh-at-rest checks. texts and
 * isSettled walk a view tree for assertions.
 */
package com.yy.yfgl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.common.lib.net.okhttp.OkHttpProvider;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yy.yfgl.model.RetrofitClient;
import com.yy.yfgl.util.LoginHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stub.backend.BackendServer;

/**
 * Base of the app's tests: a fresh backend stand-in on the app's backend port for each test, no
 * stored login, and helpers that let the main looper run until the app has done its work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A new server for every test, so rows one test adds never reach another test.
        backend = BackendServer.start(8866);
        LoginHelper.clearLoginData(true);
        // FileProvider keeps the storage roots it first saw for the whole JVM, while each test gets
        // its own storage directory: let it read them again, as a freshly started app would.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopBackend() {
        // Replies still on their way reach this test's screens, not the next test's set-up.
        waitFor(() -> noCallRunning() && shadowOf(Looper.getMainLooper()).isIdle());
        backend.stop();
    }

    /** A table of the running backend stand-in, to add rows the seed does not have. */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> backendTable(String name) throws Exception {
        // Reads the server's private store, then the field named like the table. The list returned
        // is the store's own object, not a copy, so adding rows to it changes the store.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(backend);
        Field table = st.getClass().getDeclaredField(name);
        table.setAccessible(true);
        return (List<JsonObject>) table.get(st);
    }

    /** Whether none of the app's HTTP clients has a call on its way. */
    public static boolean noCallRunning() {
        // Two clients carry the app's requests: the shared OkHttpProvider client and the one
        // behind RetrofitClient. Both dispatchers must report zero running calls.
        OkHttpClient coroutines = (OkHttpClient) RetrofitClient.Companion.getClient(RuntimeEnvironment.getApplication()).callFactory();
        return OkHttpProvider.INSTANCE.getOkHttpClient().dispatcher().runningCallsCount() == 0
                && coroutines.dispatcher().runningCallsCount() == 0;
    }

    /** Lets the main looper's clock run (layout, refresh animations, delayed posts) until the condition holds. */
    public static void waitRunning(BooleanSupplier condition) {
        waitFor(() -> {
            // Each check moves the looper clock on by 100 ms, which fires delayed posts and
            // animation frames that a plain idle at the current time would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Lets the main looper's clock run until the condition holds, no request is on its way and
     * every pull-to-refresh layout of the screen is at rest again: a person taps, searches or
     * loads more on a settled screen.
     */
    public static void waitSettled(Activity screen, BooleanSupplier condition) {
        // All three must hold in the same check; the caller's condition is evaluated first.
        waitRunning(() -> condition.getAsBoolean() && noCallRunning() && isSettled(screen.getWindow().getDecorView()));
    }

    /** Whether no refresh layout in the view tree is refreshing, loading or finishing. */
    public static boolean isSettled(View view) {
        // Any RefreshLayout whose state is not None makes the whole tree unsettled, and the walk
        // stops at the first such layout.
        if (view instanceof RefreshLayout && ((RefreshLayout) view).getState() != RefreshState.None) {
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!isSettled(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is real time, not looper time: after thirty seconds of polling the
        // assertion fails with "timed out".
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs only tasks already due. The 10 ms sleep lets network threads post their
            // replies onto the looper between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds runs whatever the last step posted, such as the
        // handlers of a reply that just arrived.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String waitForToast() {
        // Any toast counts, including one left from earlier in the test, so callers that need a
        // fresh toast reset ShadowToast first.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent waitForStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // get, unlike peek, removes the intent from the queue, so the next call waits for a later
        // start.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All texts that the view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Only the TextView's own visibility is checked, so a visible TextView inside a hidden
        // parent is still listed. Buttons and edit fields are TextViews too, and their text
        // appears.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
