/*
 * Opens KnowledgeListActivity with a type code and a title in the intent, and checks the list it
 * fetches from the backend. One test searches the list and opens a result; this starts
 * FileOpenActivity with a relative api path, and the viewer loads the article's HTML into a
 * WebView through loadDataWithBaseURL. Another adds 33 rows of type "03" to check paging: a full
 * first page of 30, a load-more that adds the rest, and a refresh back to page one. The last
 * restarts the backend to drop the session and expects a logout to the login screen.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.util.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.BackendServer;

public class KnowledgeListActivityTest extends AppTest {

    /**
     * The type extra selects which knowledge rows are fetched, and the title extra becomes the
     * screen title.
     */
    private static KnowledgeListActivity open(String type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeListActivity.class)
                .putExtra("type", type).putExtra("title", title);
        return Robolectric.buildActivity(KnowledgeListActivity.class, intent).setup().get();
    }

    @Test
    public void listSearchAndOpenArticle() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        KnowledgeListActivity activity = open("01", "国家级政策要求");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitSettled(activity, () -> list.getChildCount() == 2);
        assertTrue(texts(activity.getWindow().getDecorView()).startsWith("国家级政策要求\n"));
        assertTrue(texts(list).contains("中华人民共和国安全生产法（节选）"));

        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("条例", false);
        activity.findViewById(R.id.btn_search).performClick();
        waitRunning(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("危险化学品安全管理条例"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The article is addressed by its id under api/getKnowledgeInfo, not by a full URL.
        assertEquals("api/getKnowledgeInfo/2", next.getStringExtra("FileDownloadUrl"));
        assertEquals("危险化学品安全管理条例", next.getStringExtra("title"));
        FileOpenActivity viewer = Robolectric.buildActivity(FileOpenActivity.class, next).setup().get();
        ViewGroup container = viewer.findViewById(R.id.container);
        // Both conditions are polled because having the WebView in the container does not by
        // itself mean the article body was loaded.
        waitRunning(() -> container.getChildCount() == 1
                && shadowOf((WebView) container.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) container.getChildAt(0)).getLastLoadDataWithBaseURL().data
                .contains("危险化学品单位应当具备法律、行政法规规定的安全条件"));
    }

    @Test
    public void fullPageLoadsMoreAndRefreshStartsAgain() throws Exception {
        List<JsonObject> knowledge = backendTable("knowledge");
        // With the backend's one existing type-03 row these make 34, so a page size of 30 gives
        // one full page and a second page of 4.
        for (int i = 0; i < 33; i++) {
            JsonObject k = new JsonObject();
            k.addProperty("knowledgeId", 100 + i);
            k.addProperty("knowledgeType", "03");
            k.addProperty("knowledgeTitle", "市级文件" + i);
            k.addProperty("createTime", 1_000_000L + i);
            knowledge.add(k);
        }
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        KnowledgeListActivity activity = open("03", "地市级政策要求");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        waitSettled(activity, () -> list.getAdapter().getItemCount() == 30);

        assertTrue(refresh.autoLoadMore());
        waitSettled(activity, () -> list.getAdapter().getItemCount() == 34);
        assertFalse(refresh.autoLoadMore());   // a short page ends loading more

        assertTrue(refresh.autoRefresh());
        // Refresh drops the appended rows and fetches page one again, back to 30.
        waitRunning(() -> list.getAdapter().getItemCount() == 30);
    }

    @Test
    public void expiredSessionLogsOut() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        backend.stop();
        backend = BackendServer.start(8866);   // a restarted server knows no session

        open("01", "国家级政策要求");
        // The screen's first fetch meets the unknown session. The logout clears the login state,
        // toasts, and starts LoginActivity from the application context.
        waitRunning(() -> !LoginHelper.isLoggedIn());
        assertTrue(ShadowToast.showedToast("登录超时，请重新登录"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
