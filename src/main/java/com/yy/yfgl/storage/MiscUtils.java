/*
 * Small shared helpers: a role-name normaliser, dp-to-pixel conversion, one shared Gson instance,
 * and date formatting in the device's default time zone and locale.
 */
package com.yy.yfgl.storage;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MiscUtils {

    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    public static String normalizeSupervise(String role) {
        // Any role containing "监管" collapses to exactly that text; role must be non-null.
        if (role.contains("监管")) {
            role = "监管";
        }
        return role;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dp * scale + 0.5f);
    }

    public static com.google.gson.Gson getGson() {
        return gson;
    }

    public static String formatDate(long time) {
        // Each call makes its own formatter, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
        return sf1.format(new Date(time));
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf1.format(new Date(time));
    }

}
