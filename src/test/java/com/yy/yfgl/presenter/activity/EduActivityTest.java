/*
 * Exercises the education screen against the backend. Each test logs in, opens EduActivity and
 * waits for its four category rows before tapping into a category. Tapping a category replaces the
 * same RecyclerView's rows with that category's files, and back returns to the categories instead
 * of finishing. Tapping a file starts FileOpenActivity with the download URL, the resource flag
 * and the file name as title, and the viewer downloads the file into eduFile under the cache
 * directory. Tests that add or drop rows in the backend's edu table do so before the screen opens,
 * so the first load already sees them.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class EduActivityTest extends AppTest {

    /**
     * Shared setup. It logs in first because the categories are fetched with the session. It then
     * blocks until the list holds exactly four rows and checks their order, so every caller starts
     * at the category level.
     */
    private EduActivity openWithCategories() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        EduActivity activity = Robolectric.buildActivity(EduActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recylerView);
        waitSettled(activity, () -> list.getChildCount() == 4);
        assertEquals("安全生产法律法规\n安全操作规程\n应急演练视频\n事故案例图片\n", texts(list));
        return activity;
    }

    @Test
    public void categoryFilesOpenInViewerAndBackReturnsToCategories() {
        EduActivity activity = openWithCategories();
        assertTrue(texts(activity.getWindow().getDecorView()).startsWith("教育培训\n"));
        RecyclerView list = activity.findViewById(R.id.recylerView);

        // Category 0 holds only the sample PDF. The list swaps its rows in place, which is why the
        // same list is polled rather than a new screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitRunning(() -> texts(list).equals("安全生产法解读\n"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = waitForStarted(activity);
        assertEquals(FileOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.BASE_URL + "file/edu/sample.pdf", next.getStringExtra("FileDownloadUrl"));
        assertTrue(next.getBooleanExtra("ISLoadResource", false));
        assertEquals("sample.pdf", next.getStringExtra("title"));

        FileOpenActivity viewer = Robolectric.buildActivity(FileOpenActivity.class, next).setup().get();
        ViewGroup container = viewer.findViewById(R.id.container);
        waitRunning(() -> container.getChildCount() == 1);
        File cached = new File(viewer.getCacheDir(), "eduFile/sample.pdf");
        assertEquals(cached.getAbsolutePath(), ((TbsReaderView) container.getChildAt(0)).getText().toString());
        assertTrue(cached.length() > 0);

        // The first back only leaves the file level: the screen stays open and reloads the four
        // categories.
        activity.onBackPressed();
        waitSettled(activity, () -> list.getChildCount() == 4);
        assertFalse(activity.isFinishing());
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh());   // pulling the categories reloads the categories
        waitSettled(activity, () -> list.getChildCount() == 4);
        assertEquals("安全生产法律法规\n安全操作规程\n应急演练视频\n事故案例图片\n", texts(list));
        // At the category level, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileWithoutIdIsRefused() throws Exception {
        JsonObject edu = new JsonObject();
        edu.addProperty("eduId", 9);
        edu.addProperty("eduType", "01");
        edu.addProperty("eduTitle", "无附件资料");
        // An edu row of type "01" with no attachment id, so it appears in the first category after
        // the existing file.
        backendTable("edu").add(edu);
        EduActivity activity = openWithCategories();
        RecyclerView list = activity.findViewById(R.id.recylerView);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitRunning(() -> texts(list).equals("安全生产法解读\n无附件资料\n"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping it toasts instead of starting the viewer, and no intent is queued.
        assertEquals("当前文件ID为null", waitForToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoryWithoutFilesShowsNoneAndBackReturnsToCategories() throws Exception {
        // Removes every edu row of type "02" so the second category comes back with no files.
        backendTable("edu").removeIf(e -> e.get("eduType").getAsString().equals("02"));
        EduActivity activity = openWithCategories();
        RecyclerView list = activity.findViewById(R.id.recylerView);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitSettled(activity, () -> list.getChildCount() == 1);   // the empty-list row
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Back from an empty category also returns to the four categories rather than finishing.
        waitSettled(activity, () -> list.getChildCount() == 4);
        assertEquals("安全生产法律法规\n安全操作规程\n应急演练视频\n事故案例图片\n", texts(list));
    }
}
