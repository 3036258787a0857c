/*
 * Keeps one shared handle on the "app_dict" preferences file and reads and writes string values in
 * it. getInstance builds the single instance lazily under a class lock, and every read and write
 * then goes through that instance's prefs and editor.
 */
package com.yy.yfgl.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppDictCache {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private AppDictCache(@NonNull Context context) {
        prefs = context.getSharedPreferences("app_dict", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    private static AppDictCache instance = null;

    public static AppDictCache getInstance(Context context) {
        if (context == null) {
            // A null context yields null. After the first call, the context passed in is ignored
            // and the existing instance is returned.
            return null;
        }
        if (instance == null) {
            synchronized (AppDictCache.class) {
                if (instance == null) {
                    // Storing the application context keeps this long-lived object from holding on
                    // to an Activity.
                    instance = new AppDictCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Nullable
    public String getString(String key) {
        // A missing key yields an empty string.
        return prefs.getString(key, "");
    }

    public boolean putString(String key, String value) {
        if (editor == null) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString(key, value);
            return ed.commit();
        }
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded; the same editor is
        // reused by every call.
        return editor.commit();
    }

}
