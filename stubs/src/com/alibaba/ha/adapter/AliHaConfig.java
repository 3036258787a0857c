// Stand-in for the Aliyun crash-analysis adapter (alicloud-android-ha-adapter), which is not served:
// the start-up settings ZApplication fills in.
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appVersion;
    public String appSecret;
    public String channel;
    public String userNick;
    public Application application;
    public Context context;
    public Boolean isAliyunos;
}
