/*
 * Exercises the danger detail screen and its before and after tabs for three roles: a reader of an
 * accepted danger, the duty person who rectifies, and the acceptor who passes or fails the
 * rectification. Each test reaches the screen either by tapping a list row or by an id intent, and
 * open() waits until both tab fragments have views. The fields are then filled through the same
 * dialogs and child screens a user would use, and the outcome is read back from the backend with
 * stored(). Child screens are built by hand from the intents the detail starts, and their results
 * are handed back with receiveResult, so the order is start, build, finish, deliver.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.answerCamera;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.find;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.loginAs;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.openHome;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.pickDay;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.tapChoice;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.text;
import static com.yy.yfgl.presenter.activity.AddDangerActivityTest.waitForDialog;
import static com.yy.yfgl.presenter.activity.PotentialDangerListActivityTest.count;
import static com.yy.yfgl.presenter.activity.PotentialDangerListActivityTest.openList;
import static com.yy.yfgl.presenter.activity.PotentialDangerListActivityTest.row;
import static com.yy.yfgl.presenter.activity.PotentialDangerListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.QueryHiddanDetailRequest;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.presenter.UI.PhotoViewActivity;
import com.yy.yfgl.presenter.fragment.DangerDetailBeforeFragment;
import com.yy.yfgl.presenter.fragment.DangerDetailFixedFragment;
import com.yy.yfgl.presenter.fragment.DangerListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;

public class PotentialDangerDetailActivityTest extends AppTest {

    /**
     * Resolves the text through the application's resources, so toasts are compared with the exact
     * string the app shows.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The view of the tab's fragment of this type, once it has been built. */
    static View tab(PotentialDangerDetailActivity detail, Class<? extends Fragment> type) {
        // Fragments are searched in the manager's list, and a match that has no view yet is
        // skipped. This returns null until the tab has been built, which open() uses as its
        // readiness test.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    static ActivityController<PotentialDangerDetailActivity> open(Intent started) {
        assertEquals(PotentialDangerDetailActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs the screen to resumed, but the tabs are filled later, so the wait below
        // holds until both fragments have views.
        ActivityController<PotentialDangerDetailActivity> c = Robolectric.buildActivity(PotentialDangerDetailActivity.class, started).setup();
        waitRunning(() -> tab(c.get(), DangerDetailBeforeFragment.class) != null && tab(c.get(), DangerDetailFixedFragment.class) != null);
        return c;
    }

    /** Taps the row of the list and opens the detail screen it starts. */
    static ActivityController<PotentialDangerDetailActivity> openRow(PotentialDangerListActivity list, int position) {
        // getChildAt counts only laid-out children, so position must be a visible row. The same
        // position also serves as the item id.
        rows(list).performItemClick(rows(list).getChildAt(position), position, position);
        return open(shadowOf(list).getNextStartedActivity());
    }

    /** Opens the detail by id, as a pushed message does. */
    static ActivityController<PotentialDangerDetailActivity> openById(int id) {
        // Only the id-type marker and the danger id are passed here, unlike openRow, whose intent
        // comes from the list screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PotentialDangerDetailActivity.class)
                .putExtra(PotentialDangerDetailActivity.Companion.getDataTypeKey(), PotentialDangerDetailActivity.Companion.getDataTypeIdKey())
                .putExtra(PotentialDangerDetailActivity.Companion.getDangerInfoIdKey(), id);
        return open(intent);
    }

    static HiddanInfo stored(int id) throws Exception {
        QueryHiddanDetailRequest request = new QueryHiddanDetailRequest();
        request.setHiddanId(id);
        // A synchronous authenticated call reads the saved danger straight from the backend. The
        // assertions therefore check what was stored, not what the screen still shows.
        return RetrofitClient2.createServiceWithAuth(ApiService.class).queryHiddanInfo(request).execute().body().getData();
    }

    static String submitForToast(View button) {
        // The toast log is cleared first, so the returned text belongs to this click and not to an
        // earlier one.
        ShadowToast.reset();
        button.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rowOpensBeforeAndAfterTabsWithPhotos() {
        // The first history row is an accepted danger. Its before tab lists the checker, level,
        // type, place, description, rectify way, duty person and phone.
        PotentialDangerListActivity history = openList(openHome("qiye01", "Qiye@2024"), "历史隐患", 5);
        PotentialDangerDetailActivity detail = openRow(history, 0).get();

        assertEquals("隐患详情", ((TextView) detail.findViewById(R.id.main_toolbar_title)).getText().toString());
        SlidingTabLayout tabs = detail.findViewById(R.id.tab_layout_yhlb);
        assertEquals("整改前", tabs.getTitleView(0).getText().toString());
        assertEquals("整改后", tabs.getTitleView(1).getText().toString());

        View before = tab(detail, DangerDetailBeforeFragment.class);
        assertEquals("王建国", text(before, R.id.tv_check_person));
        assertEquals("一般隐患", text(before, R.id.tv_hidden_level));
        assertEquals("安全生产管理机构及人员", text(before, R.id.tv_danger_type));
        assertEquals("办公楼", text(before, R.id.tv_danger_addr));
        assertEquals("办公楼东侧", text(before, R.id.tv_danger_local));
        assertEquals("安全管理人员未持证上岗", text(before, R.id.tv_danger_describe));
        assertEquals("限期整改", text(before, R.id.tv_fix_way));
        assertEquals("lisi", text(before, R.id.tv_danger_fix_duty_man));
        assertEquals("13900000003", text(before, R.id.tv_danger_fix_duty_man_phone));
        // The before tab is read-only here, so its add button is gone.
        assertEquals(View.GONE, before.findViewById(R.id.btn_danger_add).getVisibility());
        RecyclerView photos = before.findViewById(R.id.rv_danger_img_view);
        // Two photos are expected. Tapping the second starts the viewer with the full list of
        // download URLs, each made of the base URL plus the attachment id. The viewer's title
        // counts from one, so index 1 of 2 shows as 2/2.
        waitRunning(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(RetrofitClient2.BASE_URL + "api/download?attId=2", viewer.getStringArrayListExtra("list").get(1));
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, viewer).setup().get();
        assertEquals("2/2", text(photo.getWindow().getDecorView(), R.id.tvTitle));

        // 整改后: accepted, read-only
        ((ViewPager) detail.findViewById(R.id.viewPager_yhxx)).setCurrentItem(1);
        View after = tab(detail, DangerDetailFixedFragment.class);
        // With the pager on its second page, the after tab's finished photo list must hold one
        // image before its fields are read.
        waitRunning(() -> ((RecyclerView) after.findViewById(R.id.rv_danger_fixed_img_view_done)).getChildCount() == 1);
        assertEquals("通过", text(after, R.id.tv_receiver_result));
        assertEquals("qiye01", text(after, R.id.tv_receiver_person));
        assertEquals(View.GONE, after.findViewById(R.id.btn_danger_receiver).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.btn_danger_update).getVisibility());
    }

    @Test
    public void dutyManRectifiesAfterDatePhotoAndAcceptorAndTheRowLeavesTheList() throws Exception {
        MainFrameActivity2 main = openHome("qiye01", "Qiye@2024");
        PotentialDangerListActivity todo = openList(main, "隐患整改", 3);
        // The third row of the to-rectify list is the general danger rectified here. Its after tab
        // shows the submit button but hides the cost field.
        assertEquals("安全生产许可证即将到期未申请延期", row(todo, 2).getBriefInfo());
        ActivityController<PotentialDangerDetailActivity> controller = openRow(todo, 2);
        PotentialDangerDetailActivity detail = controller.get();
        View after = tab(detail, DangerDetailFixedFragment.class);
        View submit = after.findViewById(R.id.btn_danger_update);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.view_danger_rectify_cost).getVisibility());

        // Each required item is added in turn and the submit is retried after each one. The
        // missing-item toast must still appear after the date and after the photo; only the
        // acceptor completes the form.
        assertEquals(string(R.string.add_hidden_exist_null_param), submitForToast(submit));
        after.findViewById(R.id.view_check_time).performClick();
        pickDay(Calendar.getInstance());
        assertTrue(text(after, R.id.tv_check_time).length() > 0);
        assertEquals(string(R.string.add_hidden_exist_null_param), submitForToast(submit));

        // a photo taken through the hidden camera screen
        RecyclerView photos = after.findViewById(R.id.rv_danger_fixed_img_view);
        // The photo list starts with one child, the one whose tap asks for a picture, and a taken
        // photo makes it two.
        waitRunning(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // The camera screen is started for a result. It is built by hand from that intent and
        // answered, and once it finishes, its code and data are delivered back to the detail
        // screen as the system would deliver them.
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(TakePhotoForHiddenActivity.class.getName(), camera.intent.getComponent().getClassName());
        TakePhotoForHiddenActivity take = Robolectric.buildActivity(TakePhotoForHiddenActivity.class, camera.intent).setup().get();
        answerCamera(take);
        waitRunning(take::isFinishing);
        shadowOf(detail).receiveResult(camera.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        waitRunning(() -> photos.getChildCount() == 2);
        assertEquals(string(R.string.add_hidden_exist_null_param), submitForToast(submit));

        // the acceptor, picked among the company's users
        after.findViewById(R.id.view_receiver_person).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(PeopleMutifyActivity.class.getName(), pick.getComponent().getClassName());
        PeopleMutifyActivity people = Robolectric.buildActivity(PeopleMutifyActivity.class, pick).setup().get();
        RecyclerView users = people.findViewById(R.id.recylerView);
        // The picker lists three users of the company; the third is chosen and committed.
        waitRunning(() -> users.getChildCount() == 3);
        users.getChildAt(2).performClick();
        people.findViewById(R.id.tv_bottom_commit).performClick();
        // The detail screen goes through pause and resume, as it would when the picker closes on
        // top of it, before its acceptor field is read.
        controller.pause().resume();
        assertEquals("lisi", text(after, R.id.tv_receiver_person));

        ShadowToast.reset();
        submit.performClick();
        // A complete form submits, shows the success toast and finishes the screen with
        // REQUEST_DETAIL as its result code.
        assertEquals(string(R.string.add_hidden_rectify_success), waitForToast());
        waitRunning(detail::isFinishing);
        assertEquals(DangerListFragment.REQUEST_DETAIL, shadowOf(detail).getResultCode());

        // back in the list, the rectified danger has left 隐患整改
        shadowOf(todo).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitRunning(() -> count(todo) == 2);
        // The stored record shows the new state and the chosen acceptor's id and name. Its
        // after-photo field is made of digits only, a single attachment id.
        HiddanInfo saved = stored(1);
        assertEquals("2", saved.getHiddanState());
        assertEquals("3", saved.getReceiveManId());
        assertEquals("lisi", saved.getReceiveMan());
        assertTrue(saved.getRectifyAfterImg(), saved.getRectifyAfterImg().matches("\\d+"));
    }

    @Test
    public void majorDangerAlsoNeedsTheCost() throws Exception {
        // The second danger, opened by id for this user, is major, so its after tab shows the cost
        // field. Filling every other field still leaves the form incomplete.
        loginAs("zhangsan", "Zhang@2024");
        ActivityController<PotentialDangerDetailActivity> controller = openById(2);
        PotentialDangerDetailActivity detail = controller.get();
        View after = tab(detail, DangerDetailFixedFragment.class);
        View submit = after.findViewById(R.id.btn_danger_update);
        assertEquals(View.VISIBLE, after.findViewById(R.id.view_danger_rectify_cost).getVisibility());

        after.findViewById(R.id.view_check_time).performClick();
        pickDay(Calendar.getInstance());
        RecyclerView photos = after.findViewById(R.id.rv_danger_fixed_img_view);
        waitRunning(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        TakePhotoForHiddenActivity take = Robolectric.buildActivity(TakePhotoForHiddenActivity.class, camera.intent).setup().get();
        answerCamera(take);
        waitRunning(take::isFinishing);
        shadowOf(detail).receiveResult(camera.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        waitRunning(() -> photos.getChildCount() == 2);
        after.findViewById(R.id.view_receiver_person).performClick();
        PeopleMutifyActivity people = Robolectric.buildActivity(PeopleMutifyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView users = people.findViewById(R.id.recylerView);
        waitRunning(() -> users.getChildCount() == 3);
        users.getChildAt(0).performClick();
        people.findViewById(R.id.tv_bottom_commit).performClick();
        controller.pause().resume();
        assertEquals("qiye01", text(after, R.id.tv_receiver_person));
        assertEquals(string(R.string.add_hidden_exist_null_param), submitForToast(submit));

        after.findViewById(R.id.view_danger_rectify_cost).performClick();
        MaterialDialog cost = (MaterialDialog) waitForDialog();
        // The cost dialog's first text field takes the amount, and its positive button writes it
        // back to the after tab.
        find(cost.getWindow().getDecorView(), EditText.class).get(0).setText("1500");
        cost.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("1500", text(after, R.id.tv_danger_rectify_cost));

        ShadowToast.reset();
        submit.performClick();
        assertEquals(string(R.string.add_hidden_rectify_success), waitForToast());
        waitRunning(detail::isFinishing);
        // compareTo ignores the scale of a BigDecimal, so a stored 1500.00 still counts as equal
        // to 1500, which equals() would reject.
        assertEquals(0, stored(2).getRectifyMoney().compareTo(new BigDecimal("1500")));
    }

    @Test
    public void acceptorPassesTheDangerAndItCloses() throws Exception {
        loginAs("qiye01", "Qiye@2024");
        // Danger 4 waits for acceptance by this user. The acceptor form is visible with the
        // acceptor already filled in, and an empty submit gives the acceptance toast.
        PotentialDangerDetailActivity detail = openById(4).get();
        assertEquals("车间消防通道堆放杂物", text(tab(detail, DangerDetailBeforeFragment.class), R.id.tv_danger_describe));
        View after = tab(detail, DangerDetailFixedFragment.class);
        View submit = after.findViewById(R.id.btn_danger_receiver);
        assertEquals(View.VISIBLE, after.findViewById(R.id.layout_receiver).getVisibility());
        assertEquals("qiye01", text(after, R.id.tv_receiver_person));
        assertEquals("验收项为空，请先完善", submitForToast(submit));

        after.findViewById(R.id.view_receiver_time).performClick();
        pickDay(Calendar.getInstance());
        after.findViewById(R.id.view_receiver_result).performClick();
        String choices = texts(waitForDialog().getWindow().getDecorView());
        // The newlines around each choice match whole lines only. A plain contains on the pass
        // word would also match inside the fail choice, which includes it.
        assertTrue(choices, choices.contains("\n通过\n") && choices.contains("\n不通过\n"));
        tapChoice("通过");
        assertEquals("通过", text(after, R.id.tv_receiver_result));

        ShadowToast.reset();
        submit.performClick();
        assertEquals(string(R.string.receive_hidden_success), waitForToast());
        waitRunning(detail::isFinishing);
        // After a pass, the stored record holds the next state and a receive result of 1.
        HiddanInfo saved = stored(4);
        assertEquals("3", saved.getHiddanState());
        assertEquals("1", saved.getReceiveResult());
    }

    @Test
    public void onlyAListedAcceptorGetsTheAcceptanceForm() throws Exception {
        loginAs("qiye01", "Qiye@2024");
        // rectified for the acceptors 2 and 12: qiye01's id 1 is a part of 12, not one of them
        HiddanInfo danger = stored(1);
        danger.setReceiveManId("2,12");
        // The status 0 check makes sure the write took effect before the screen is opened.
        assertEquals(0, RetrofitClient2.createServiceWithAuth(ApiService.class).rectifyHiddan(danger).execute().body().getStatus());
        View after = tab(openById(1).get(), DangerDetailFixedFragment.class);
        // With only other ids listed, the acceptor form stays hidden and the view for a
        // non-acceptor is shown instead.
        assertEquals(View.GONE, after.findViewById(R.id.layout_receiver).getVisibility());
        assertEquals(View.VISIBLE, after.findViewById(R.id.view_un_recv).getVisibility());
    }

    @Test
    public void notPassedSendsTheDangerBackToRectify() throws Exception {
        loginAs("qiye01", "Qiye@2024");
        PotentialDangerDetailActivity detail = openById(4).get();
        View after = tab(detail, DangerDetailFixedFragment.class);
        after.findViewById(R.id.view_receiver_time).performClick();
        pickDay(Calendar.getInstance());
        after.findViewById(R.id.view_receiver_result).performClick();
        tapChoice("不通过");
        ShadowToast.reset();
        after.findViewById(R.id.btn_danger_receiver).performClick();
        assertEquals(string(R.string.receive_hidden_success), waitForToast());
        waitRunning(detail::isFinishing);

        // A failed acceptance returns the danger to the to-rectify list. The list now has four
        // rows, with this danger first and marked as not rectified.
        PotentialDangerListActivity todo = openList(openHome("qiye01", "Qiye@2024"), "隐患整改", 4);
        assertEquals("车间消防通道堆放杂物", row(todo, 0).getBriefInfo());
        assertTrue(texts(rows(todo).getChildAt(0)).contains("\n未整改\n"));

        // rectified again, it opens for acceptance showing the stored result that a submit sends
        assertEquals(0, RetrofitClient2.createServiceWithAuth(ApiService.class).rectifyHiddan(stored(4)).execute().body().getStatus());
        View again = tab(openById(4).get(), DangerDetailFixedFragment.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_danger_receiver).getVisibility());
        assertEquals("不通过", text(again, R.id.tv_receiver_result));
    }
}
