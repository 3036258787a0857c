/*
 * Wraps one private SharedPreferences file in a lazily created singleton; reads fall back to
 * defaults, and each put commits before returning.
 */
package com.yy.activity.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's login and session settings, kept in the "app_prefs" prefs file. A missing string
 * reads as "".
 */
public class PrefsHelper {

    private static PrefsHelper instance = null;

    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton holds no activity; the context given
            // to later calls is ignored.
            instance = new PrefsHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean putString(String key, String value) {
        // commit() blocks until written and returns false if the value was not persisted;
        // LoginStore ignores that result.
        return prefs.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }
}
