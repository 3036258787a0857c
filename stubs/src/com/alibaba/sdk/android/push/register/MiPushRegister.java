// Stand-in for the Aliyun third-party push channel for Xiaomi (alicloud-android-third-push), which is
// not served: a vendor channel; there is no Xiaomi push service here, so nothing is registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
