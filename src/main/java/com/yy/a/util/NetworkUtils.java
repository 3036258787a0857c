/*
 * Asks the system connectivity service whether the device's active network is usable.
 */
package com.yy.a.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 检查网络状态
     *
     * @return true: 网络接连正常
     * <p/>
     * false: 网络异常
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // If the system returns no ConnectivityManager, the method reports the network as
            // available instead of down.
            if (conMgr == null) {
                return true;
            } else {
                NetworkInfo activeNetInfo = conMgr.getActiveNetworkInfo();
                if (activeNetInfo != null) {
                    return activeNetInfo.isAvailable();
                }
            }
        }
        // Reached with a null context, or when there is no active network.
        return false;
    }
}
