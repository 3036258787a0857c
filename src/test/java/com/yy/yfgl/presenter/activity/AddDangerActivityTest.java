/*
 * Tests of the danger registration form, together with shared helpers that other tests import. The
 * helpers log in through LoginActivityTest, build screens from the intents the app starts, and
 * find dialogs and their choices by label. They also answer camera and people-picker requests by
 * hand and read saved dangers back through the app's authenticated client. The tests cover a full
 * registration from the home tile, a forced registration with preloaded photos, and the people
 * picker's deselect and search. They also cover the floating button, a refused incomplete form,
 * and accounts without permission.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.fragment.FirstFragment2Test.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unnamed.b.atv.view.TreeNodeWrapperView;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.presenter.UI.PhotoViewActivity;
import com.yy.yfgl.util.HiddanHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddDangerActivityTest extends AppTest {

    static void loginAs(String user, String password) {
        // Only the login's effect is kept: the screen the app starts next is taken off the queue
        // but never built.
        waitForStarted(LoginActivityTest.login(user, password));
    }

    /** Logs in through the login screen and opens the main screen the app opens next, with its tiles. */
    static MainFrameActivity2 openHome(String user, String password) {
        return home(waitForStarted(LoginActivityTest.login(user, password)));
    }

    static MainFrameActivity2 home(Intent started) {
        // Fails unless the login started MainFrameActivity2. The wait ends only once the tile list
        // exists, has rows and the screen is settled, so callers can tap tiles at once.
        assertEquals(MainFrameActivity2.class.getName(), started.getComponent().getClassName());
        MainFrameActivity2 main = Robolectric.buildActivity(MainFrameActivity2.class, started).setup().get();
        waitSettled(main, () -> main.findViewById(R.id.rv_server_view) != null
                && ((RecyclerView) main.findViewById(R.id.rv_server_view)).getChildCount() > 0);
        return main;
    }

    static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView, which fails the calling test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String day(Calendar c) {
        // Dates are compared by this yyyy-MM-dd form in the default time zone, so callers match a
        // shown value by prefix and ignore any time part.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Depth-first, parent before children, in child order. Index 0 is therefore the first match in
     * layout order, which pickDay relies on to find the year, month and day wheels.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static Dialog waitForDialog() {
        // The latest dialog counts only while it is showing, so one dismissed in an earlier step
        // is not returned.
        waitRunning(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** In the open date-time picker, turns the date wheels to the given day and confirms. */
    static void pickDay(Calendar day) {
        AlertDialog picker = (AlertDialog) waitForDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        // Calendar months run 0 to 11 while the wheel shows 1 to 12: March is MONTH 2 and wheel
        // value 3.
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits only until this picker is dismissed, not until the form has updated.
        waitFor(() -> !picker.isShowing());
    }

    /**
     * Returns null while no dialog is showing, or while none of its TextViews has exactly this
     * label, which keeps tapChoice polling.
     */
    private static TextView choice(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        for (TextView choice : find(dialog.getWindow().getDecorView(), TextView.class)) {
            if (label.equals(choice.getText().toString())) {
                return choice;
            }
        }
        return null;
    }

    /** Taps the choice with this label in the single-choice list or tree dialog that opens. */
    static void tapChoice(String label) {
        // Lists and trees may fill only after a request, so the label is awaited with the clock
        // running.
        waitRunning(() -> choice(label) != null);
        View row = choice(label);
        // The label TextView rarely handles the tap itself. The walk climbs to the first ancestor
        // with a click listener or to a tree node wrapper, whichever comes first; with neither, it
        // stops at the root.
        while (row.getParent() instanceof View && !(row instanceof TreeNodeWrapperView) && !row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // waitRunning(() -> true) advances the clock exactly one 100 ms step and then idles,
        // letting the tap's effects land.
        waitRunning(() -> true);
    }

    /** Answers the camera the screen started, as the system camera would, with a small image. */
    static void answerCamera(Activity activity) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // The screen must have asked for an image capture; reading it here also takes it off the
        // queue.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path must begin with "/external/". The rest is resolved under external
        // storage, so "/external/a/b.jpg" becomes b.jpg in folder a there.
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        // The source path is relative to the directory the tests run in; an existing file at the
        // target is overwritten.
        Files.copy(Paths.get("stubs/backend/files/sample.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // A camera given EXTRA_OUTPUT writes the file and returns RESULT_OK with no data, and the
        // screen receives exactly that.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** Picks the user with this name in the people picker the screen started, and hands it back. */
    static void pickPerson(Activity activity, Intent pick, String name) {
        PeopleMutifyActivity people = Robolectric.buildActivity(PeopleMutifyActivity.class, pick).setup().get();
        RecyclerView users = people.findViewById(R.id.recylerView);
        // Waits for the three users the backend lists for the company.
        waitRunning(() -> users.getChildCount() == 3);
        for (int i = 0; i < users.getChildCount(); i++) {
            // A row matches only when its first text line is exactly the name, so "qiye" would not
            // match "qiye01". Every matching row is tapped.
            if (texts(users.getChildAt(i)).startsWith(name + "\n")) {
                users.getChildAt(i).performClick();
            }
        }
        people.findViewById(R.id.tv_bottom_commit).performClick();
        // Commit must close the picker; its result code and intent are then handed to the screen,
        // as the system would.
        assertTrue(people.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
    }

    /** The company's dangers as the app's own client reads them. */
    static List<HiddanInfo> dangers() throws Exception {
        // Runs synchronously on the test thread and asks for page "1" with up to "50" rows, in
        // whatever order the backend returns them. A null body throws and fails the caller.
        return RetrofitClient2.createServiceWithAuth(ApiService.class)
                .queryHiddanList(HiddanHelper.buildHiddanListRequest("1", "50")).execute().body().getData().getList();
    }

    @Test
    public void registersDangerWithTreeTypeChipsDutyManAndPhotos() throws Exception {
        MainFrameActivity2 main = openHome("qiye01", "Qiye@2024");
        // tapTile returns the intent the home tile started, and the form is built from it.
        Intent started = tapTile(main, "隐患登记");
        assertEquals(AddDangerActivity.class.getName(), started.getComponent().getClassName());
        AddDangerActivity add = Robolectric.buildActivity(AddDangerActivity.class, started).setup().get();
        View form = add.getWindow().getDecorView();

        Calendar now = Calendar.getInstance();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals("隐患登记", text(form, R.id.main_toolbar_title));
        assertEquals("qiye01", text(form, R.id.tv_check_person));
        // Defaults are a check time of today, a deadline seven days on and the type 设备设施.
        // startsWith ignores any time shown after the day.
        assertTrue(text(form, R.id.tv_check_time).startsWith(day(now)));
        assertTrue(text(form, R.id.tv_fix_deadline_time).startsWith(day(week)));
        assertEquals("设备设施", text(form, R.id.tv_danger_type));

        Calendar deadline = Calendar.getInstance();
        // Three days differs from the seven-day default, so the assertion below proves the picker
        // changed the deadline.
        deadline.add(Calendar.DAY_OF_MONTH, 3);
        add.findViewById(R.id.view_fix_deadline).performClick();
        pickDay(deadline);
        assertTrue(text(form, R.id.tv_fix_deadline_time).startsWith(day(deadline)));

        // the type tree has the dictionary's two groups
        add.findViewById(R.id.view_danger_type).performClick();
        String tree = texts(waitForDialog().getWindow().getDecorView());
        // Each group's label must be followed directly by one of its child labels in the dialog's
        // texts.
        assertTrue(tree, tree.contains("基础管理\n资质证照\n") && tree.contains("现场管理\n作业场所\n"));
        tapChoice("作业场所");
        assertEquals("作业场所", text(form, R.id.tv_danger_type));

        RecyclerView levels = add.findViewById(R.id.rv_hidden_level);
        RecyclerView ways = add.findViewById(R.id.rv_zhengGaiWai);
        // Both chip lists fill asynchronously, with three rows each.
        waitRunning(() -> levels.getChildCount() == 3 && ways.getChildCount() == 3);
        assertEquals("一般隐患\n较大隐患\n重大隐患\n", texts(levels));
        assertEquals("立即整改\n限期整改\n停产停业整顿\n", texts(ways));
        assertEquals(View.GONE, add.findViewById(R.id.ll_zhanggai_bumen).getVisibility());
        // The third level, 重大隐患, shows the department field that was hidden before, and it is
        // saved as level "2".
        levels.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_zhanggai_bumen).getVisibility());
        ((EditText) add.findViewById(R.id.edtv_zhenggai_bumen)).setText("设备部");
        // The first fix way, 立即整改, is saved as rectify type "1".
        ways.getChildAt(0).performClick();
        ((EditText) add.findViewById(R.id.edtv_hidden_place)).setText("二号仓库");
        ((EditText) add.findViewById(R.id.edtv_hidden_position)).setText("仓库北门");
        ((EditText) add.findViewById(R.id.ed_danger_description)).setText("应急照明灯损坏");

        add.findViewById(R.id.view_danger_fix_duty_man).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker is told to load the users of company 1 from the app's base URL.
        assertEquals(AppConfig.BASE_URL + "api/queryCompanyUser?companyId=1", pick.getStringExtra("requestUrl"));
        pickPerson(add, pick, "zhangsan");
        assertEquals("zhangsan", text(form, R.id.tv_danger_fix_duty_man));
        assertEquals("13900000002", text(form, R.id.tv_danger_fix_duty_man_phone));

        // two site photos: one opens full screen, the other is removed again
        RecyclerView photos = add.findViewById(R.id.rv_danger_img_view);
        // The camera row always sits at the end of the list. It is at index 0 before any photo and
        // at index 1 after one capture, which is why those rows start the camera.
        waitRunning(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        answerCamera(add);
        waitRunning(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();
        answerCamera(add);
        waitRunning(() -> photos.getChildCount() == 3);
        // Tapping a photo row opens the full-screen viewer with both photos' paths.
        photos.getChildAt(0).performClick();
        Intent viewer = shadowOf(add).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getStringArrayListExtra("list").size());
        // Closing the second photo leaves one photo plus the camera row.
        photos.getChildAt(1).findViewById(R.id.image_close).performClick();
        waitRunning(() -> photos.getChildCount() == 2);

        add.findViewById(R.id.btn_danger_add).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_hidden_success), waitForToast());
        // back to the main screen, which is still open underneath
        waitRunning(add::isFinishing);
        // Every intent still queued is checked. None may start MainFrameActivity2 again, and
        // intents without a component pass.
        for (Intent i; (i = shadowOf(add).getNextStartedActivity()) != null; ) {
            assertTrue(i.toString(), i.getComponent() == null || !i.getComponent().getClassName().equals(MainFrameActivity2.class.getName()));
        }
        assertFalse(main.isFinishing());

        HiddanInfo saved = dangers().get(0);
        assertEquals("应急照明灯损坏", saved.getHiddanDescribe());
        assertEquals("201", saved.getHiddanSort());
        assertEquals("2", saved.getHiddanLevel());
        assertEquals("设备部", saved.getRectifyDutyDept());
        assertEquals("1", saved.getRectifyType());
        assertEquals("二号仓库", saved.getHiddanAddr());
        assertEquals("仓库北门", saved.getHiddanPosition());
        assertEquals(Integer.valueOf(2), saved.getRectifyDutyManId());
        // Only the day is compared, through a Calendar built from the saved deadline's instant.
        assertEquals(day(deadline), day(new Calendar.Builder().setInstant(saved.getRectifyDeadline()).build()));
        // One photo remains, so the before-image field holds a single numeric id; two ids with a
        // separator would fail the match.
        assertTrue(saved.getRectifyBeforeImg(), saved.getRectifyBeforeImg().matches("\\d+"));
    }

    @Test
    public void forcedRegistrationLeavesOutARemovedInspectionPhoto() throws Exception {
        loginAs("qiye01", "Qiye@2024");
        Intent forced = new Intent(RuntimeEnvironment.getApplication(), AddDangerActivity.class)
                .putExtra("isForceAddRisk", true).putExtra("img_ids", "1,2").putExtra("risk_description", "通风机异响");
        AddDangerActivity add = Robolectric.buildActivity(AddDangerActivity.class, forced).setup().get();
        RecyclerView photos = add.findViewById(R.id.rv_danger_img_view);
        // Two preloaded photos plus the camera row.
        waitSettled(add, () -> photos.getChildCount() == 3);
        // Removing the first preloaded photo must leave only "2" in the saved before-image field.
        photos.getChildAt(0).findViewById(R.id.image_close).performClick();
        waitRunning(() -> photos.getChildCount() == 2);
        add.findViewById(R.id.view_danger_fix_duty_man).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        pickPerson(add, pick, "zhangsan");

        // Clears toasts left from the login, so waitForToast sees only the one the submit shows.
        ShadowToast.reset();
        add.findViewById(R.id.btn_danger_add).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_hidden_success), waitForToast());
        assertEquals("2", dangers().get(0).getRectifyBeforeImg());
    }

    @Test
    public void dutyManPickerDeselectsAndReplacesTheChoiceAfterASearch() {
        loginAs("qiye01", "Qiye@2024");
        AddDangerActivity add = Robolectric.buildActivity(AddDangerActivity.class).setup().get();
        add.findViewById(R.id.view_danger_fix_duty_man).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        PeopleMutifyActivity people = Robolectric.buildActivity(PeopleMutifyActivity.class, pick).setup().get();
        RecyclerView users = people.findViewById(R.id.recylerView);
        waitSettled(people, () -> users.getChildCount() == 3);

        // the one chosen, tapped again, is no longer chosen
        users.getChildAt(1).performClick();
        users.getChildAt(1).performClick();
        ShadowToast.reset();
        people.findViewById(R.id.tv_bottom_commit).performClick();
        assertEquals("至少选择一人", ShadowToast.getTextOfLatestToast());

        // chosen, then another one found by a search takes its place
        users.getChildAt(1).performClick();
        // The second toolbar action opens the search dialog, and "qiye" narrows the list to one
        // user.
        people.findViewById(R.id.main_toolbar_action2).performClick();
        androidx.appcompat.app.AlertDialog search = (androidx.appcompat.app.AlertDialog) waitForDialog();
        ((EditText) search.findViewById(R.id.edtv_search)).setText("qiye");
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitRunning(() -> users.getChildCount() == 1);
        // Choosing the found user replaces the earlier choice instead of adding to it, so the form
        // shows qiye01.
        users.getChildAt(0).performClick();
        people.findViewById(R.id.tv_bottom_commit).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("qiye01", text(add.getWindow().getDecorView(), R.id.tv_danger_fix_duty_man));
    }

    @Test
    public void floatingButtonOpensTheCameraAtOnce() throws Exception {
        MainFrameActivity2 main = openHome("qiye01", "Qiye@2024");
        // The floating button on the home screen starts the form directly.
        main.findViewById(R.id.floatBtn).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDangerActivity.class.getName(), started.getComponent().getClassName());
        AddDangerActivity add = Robolectric.buildActivity(AddDangerActivity.class, started).setup().get();
        // No row is tapped: the form started the camera by itself during setup, and one capture
        // gives two rows.
        answerCamera(add);
        RecyclerView photos = add.findViewById(R.id.rv_danger_img_view);
        waitRunning(() -> photos.getChildCount() == 2);
    }

    @Test
    public void missingRequiredFieldIsRefusedAndNothingIsSent() throws Exception {
        loginAs("qiye01", "Qiye@2024");
        AddDangerActivity add = Robolectric.buildActivity(AddDangerActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.ed_danger_description)).setText("应急照明灯损坏");

        add.findViewById(R.id.btn_danger_add).performClick();   // no duty man, no photo
        // The refusal toast is read at once, without waiting, because the check runs on the click
        // before any request.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_hidden_exist_null_param),
                ShadowToast.getTextOfLatestToast());
        // One clock step lets any request the click might have queued run before the count is
        // checked.
        waitRunning(() -> true);
        assertFalse(add.isFinishing());
        // The backend holds five dangers from the start, and the count must stay at five.
        assertEquals(5, dangers().size());
    }

    @Test
    public void agentsAndSupervisorsAreRefused() {
        // Agent and supervisor accounts are tried in turn. Toasts are reset for each account, so
        // every check sees only its own refusal.
        for (String[] account : new String[][]{{"daili01", "Daili@2024"}, {"jianguan01", "Jianguan@2024"}}) {
            ShadowToast.reset();
            loginAs(account[0], account[1]);
            AddDangerActivity add = Robolectric.buildActivity(AddDangerActivity.class).setup().get();
            // The refusal happens during setup: the toast is shown and the form is already
            // finishing.
            assertEquals("当前用户暂无权限", ShadowToast.getTextOfLatestToast());
            assertTrue(add.isFinishing());
        }
    }
}
