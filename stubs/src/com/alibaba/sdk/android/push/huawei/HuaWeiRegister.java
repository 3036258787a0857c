// Stand-in for the Aliyun third-party push channel for Huawei (alicloud-android-third-push), which is
// not served: a vendor channel; there is no Huawei push service here, so nothing is registered.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
