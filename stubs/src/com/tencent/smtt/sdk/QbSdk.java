// Stand-in for the Tencent X5 (TBS) SDK (com.tencent.tbs:tbssdk, served, but it runs on an X5 core it
// downloads at run time, which can't be had here): there is no X5 core, so the version is 0 and
// initX5Environment reports that the system WebView is used (onViewInitFinished(false)).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class QbSdk {

    /**
     * These three values are only stored and nothing in this stub reads them, while the SDK uses
     * them for core download and install.
     */
    private static boolean downloadWithoutWifi;
    private static Map<String, Object> tbsSettings;
    private static TbsListener tbsListener;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /**
     * 0 means no X5 core is installed.
     */
    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        tbsSettings = settings;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    /**
     * Calls back on the main thread after this call returns, as the SDK does.
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
