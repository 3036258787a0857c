// Stand-in for the Aliyun crash-analysis adapter (alicloud-android-ha-adapter), which is not served:
// the plugins that can be added before start.
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
