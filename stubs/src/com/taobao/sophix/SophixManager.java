// Stand-in for the Aliyun Sophix hot-fix SDK (alicloud-android-hotfix), which is not served: there is
// no patch server, so no patch is ever found and no code is loaded.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
