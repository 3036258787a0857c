/*
 * Opens NoticeDetailActivity with a notice id, a summary and an empty content extra. It checks
 * that the title and body shown are the ones fetched for id "1", not the extras.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NoticeDetailActivityTest extends AppTest {

    @Test
    public void showsTheNoticeFetchedById() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class)
                .putExtra(NoticeDetailActivity.NOTICE_ID_KEY, "1")
                .putExtra(NoticeDetailActivity.NOTICE_SUMMARY_KEY, "6月为全国安全生产月")
                .putExtra(NoticeDetailActivity.NOTICE_CONTENT_KEY, "");
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_notice_detail_title);
        // The title only appears after the fetch, so it is polled. The content text keeps its HTML
        // tags as stored.
        waitFor(() -> title.getText().toString().equals("关于开展安全生产月活动的通知"));
        assertEquals("<p>各企业：6月为全国安全生产月，请组织开展隐患排查。</p>",
                ((TextView) activity.findViewById(R.id.tv_notice_detail_content)).getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).startsWith("通知详情\n"));
    }
}
