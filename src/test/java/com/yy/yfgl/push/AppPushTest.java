package com.yy.yfgl.push;

import static org.junit.Assert.assertEquals;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.yy.yfgl.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AppPushTest extends AppTest {

    @Test
    public void pushedNotificationReachesManifestReceiver() {
        PushServiceFactory.getCloudPushService().deliver(RuntimeEnvironment.getApplication(),
                MessageReceiver.TYPE_NOTIFICATION, "隐患提醒", "您有新的隐患待整改", null);
        waitFor(() -> !ShadowLog.getLogsForTag("pushDemo").isEmpty());
        assertEquals("title:  隐患提醒", ShadowLog.getLogsForTag("pushDemo").get(0).msg);
    }
}
