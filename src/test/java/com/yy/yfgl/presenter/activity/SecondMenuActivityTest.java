/*
 * Checks the policy menu. It shows four entries under the 双体系政策要求 header, and each tap starts
 * KnowledgeListActivity with the entry's code as "type" and its label as "title".
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SecondMenuActivityTest extends AppTest {

    @Test
    public void fourEntriesOpenKnowledgeListWithTypeAndTitle() {
        SecondMenuActivity activity = Robolectric.buildActivity(SecondMenuActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Built without a login. The test waits until all four rows are laid out, so getChildAt(i)
        // lines up with adapter position i.
        waitFor(() -> list.getChildCount() == 4);
        assertTrue(texts(activity.getWindow().getDecorView()).startsWith("双体系政策要求\n"));

        // Each pair is the expected type code and title, in display order.
        String[][] entries = {{"01", "国家级政策要求"}, {"02", "省级政策要求"}, {"03", "地市级政策要求"}, {"04", "企业制度建设体系"}};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i][1] + "\n", texts(list.getChildAt(i)));
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass checks only the
            // screen its own tap started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(KnowledgeListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(entries[i][0], next.getStringExtra("type"));
            assertEquals(entries[i][1], next.getStringExtra("title"));
        }
    }
}
