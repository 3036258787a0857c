/*
 * Walks a supervisor through editing one inspection item of company "2". The detail list shows
 * three items, and a tap opens OnLineZhiFaCommit, whose commit refuses until every field is
 * filled, in a fixed order. The form's result is fed back to the list, which must update the row.
 * A new list built from the same intent must show the saved values, proving they reached the
 * server.
 */
package com.yy.yfgl.presenter.activity;

import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.loginAsSupervisor;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.row;
import static com.yy.yfgl.presenter.activity.OnLineZhiFaTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OnLineZhiFaDetailListTest extends AppTest {

    /**
     * Clears earlier toasts first, so the wait returns this tap's toast rather than a stale one.
     */
    static String commit(OnLineZhiFaCommit form) {
        ShadowToast.reset();
        form.findViewById(R.id.btn_commit).performClick();
        return waitForToast();
    }

    @Test
    public void editsItemRequiringEachFieldAndRowShowsSavedValues() {
        loginAsSupervisor();
        Intent open = new Intent().putExtra("companyId", "2");
        OnLineZhiFaDetailList list = Robolectric.buildActivity(OnLineZhiFaDetailList.class, open).setup().get();
        RecyclerView items = list.findViewById(R.id.rv_list);
        waitRunning(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("历城精细化工有限公司\n检查内容：安全生产许可证\n检查要求：许可证在有效期内\n是否存在问题：无\n罚款金额：0元\n现场情况：已办理\n改进意见：\n",
                texts(row(items, 0)));
        // The arrow marks the row as editable for this supervisor.
        assertEquals(View.VISIBLE, row(items, 0).findViewById(R.id.item_arrow).getVisibility());

        tapRow(items, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(OnLineZhiFaCommit.class.getName(), started.getComponent().getClassName());
        OnLineZhiFaCommit form = Robolectric.buildActivity(OnLineZhiFaCommit.class, started).setup().get();
        assertTrue(texts(form.getWindow().getDecorView()).contains("安全生产许可证\n许可证在有效期内\n《危险化学品安全管理条例》第十四条\n"));

        // Each commit names the first empty field: result, fine, site condition, then comment. The
        // form stays open until all four are set.
        assertEquals("请选择检查结果", commit(form));
        ((RadioButton) form.findViewById(R.id.rbtn_isHaveProblem_0)).setChecked(true);
        assertEquals("请输入罚款金额", commit(form));
        ((EditText) form.findViewById(R.id.edtv_checkfine)).setText("500");
        assertEquals("请选择现场情况", commit(form));
        ((RadioButton) form.findViewById(R.id.rbtn_result_1)).setChecked(true);
        assertEquals("请输入意见", commit(form));
        ((EditText) form.findViewById(R.id.edtv_checkCommon)).setText("限期整改");
        assertEquals("保存成功", commit(form));
        // A successful save finishes the form.
        assertTrue(form.isFinishing());

        // The form was built separately, so its result code and intent are handed to the list by
        // hand.
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitRunning(() -> texts(row(items, 0)).contains("限期整改"));
        // The chosen radio buttons and typed values now appear in the row's problem, fine,
        // site-condition and comment lines.
        assertEquals("历城精细化工有限公司\n检查内容：安全生产许可证\n检查要求：许可证在有效期内\n是否存在问题：有\n罚款金额：500元\n现场情况：未办理\n改进意见：限期整改\n",
                texts(row(items, 0)));

        // the save is the server's too: a fresh list shows it
        OnLineZhiFaDetailList reopened = Robolectric.buildActivity(OnLineZhiFaDetailList.class, open).setup().get();
        RecyclerView reloaded = reopened.findViewById(R.id.rv_list);
        waitRunning(() -> reloaded.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(reloaded, 0)).contains("罚款金额：500元\n现场情况：未办理\n改进意见：限期整改\n"));
    }
}
