// Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push), which is not served:
// gives out the one CloudPushService. To hand the app a message as the push channel would, call
// PushServiceFactory.getCloudPushService().deliver(context, MessageReceiver.TYPE_..., title, content, extras).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService();

    /**
     * The stand-in needs no set-up; the service takes its context in register and deliver.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
