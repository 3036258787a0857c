// Stand-in for the Aliyun crash-analysis adapter (alicloud-android-ha-adapter), which is not served:
// a vendor crash-reporting service; it records the plugins and the config and reports nothing.
package com.alibaba.ha.adapter;

import java.util.ArrayList;
import java.util.List;

public class AliHaAdapter {

    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private final List<Plugin> plugins = new ArrayList<>();
    private AliHaConfig config;

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public void start(AliHaConfig config) {
        this.config = config;
    }
}
