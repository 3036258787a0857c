/*
 * Keeps the push token and a needs-update flag in shared preferences and hands the stored token to
 * UpdatePushTokenService. updatePushToken always starts the update, while updatePushTokenIfNeeded
 * does so only when the flag is set; setNeedUpdatePushToken is how callers turn the flag off.
 */
package com.yy.yfgl.util;

import android.content.Context;

import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.service.UpdatePushTokenService;

public class PushTokenHelper {

    public static void updatePushToken(Context context) {
        // A null context is ignored, and no update is started.
        if (context == null) return;
        UpdatePushTokenService.startUpdate(context,getPushToken());
    }

    public static void updatePushTokenIfNeeded(Context context) {
        if (context == null) return;
        boolean need = needsPushTokenUpdate();
        if (need) {
            UpdatePushTokenService.startUpdate(context,getPushToken());
        }
    }

    public static void clearPushToken() {
        PrefsHelper.getInstance(ZApplication.getAppContext()).putString("push_token", "");
    }
    public static String getPushToken() {
        return PrefsHelper.getInstance(ZApplication.getAppContext()).getString("push_token");
    }

    /**
     * 判断是否需要更新pushToken
     * @return true为需要更新
     */
    public static boolean needsPushTokenUpdate() {
        // Defaults to true, so before the flag is ever written an update counts as needed.
        return PrefsHelper.getInstance(ZApplication.getAppContext()).getBoolean("need_update_push_token", true);
    }

    public static void setNeedUpdatePushToken(boolean need) {
        PrefsHelper.getInstance(ZApplication.getAppContext()).putBoolean("need_update_push_token", need);
    }
}
