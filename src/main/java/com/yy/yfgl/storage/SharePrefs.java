/*
 * Stores typed values in the "share_data" preferences file and string pairs in a separate "splash"
 * file. The Java type of the default or of the given value decides, at run time, which preferences
 * getter or setter runs. putValue saves through EditorCompat, which prefers apply and falls back
 * to commit.
 */
package com.yy.yfgl.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharePrefs {

    public static Object getValue(Context context, String key, Object defaultObject){
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        // The default's type picks the getter, so getValue(ctx, "n", 0) reads an int. A null
        // default, or one of any other type, returns null without reading.
        if (defaultObject instanceof String){
            return sp.getString(key, (String) defaultObject);
        }else if (defaultObject instanceof Integer){
            return sp.getInt(key, (Integer) defaultObject);
        }else if (defaultObject instanceof Boolean){
            return sp.getBoolean(key, (Boolean) defaultObject);
        }else if (defaultObject instanceof Float){
            return sp.getFloat(key, (Float) defaultObject);
        }else if (defaultObject instanceof Long){
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    public static String getSplashValue(Context context, String key){
        SharedPreferences sp = context.getSharedPreferences("splash", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void putValue(Context context, String key, Object object){
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String){
            editor.putString(key, (String) object);
        }else if (object instanceof Integer){
            editor.putInt(key, (Integer) object);
        }else if (object instanceof Boolean){
            editor.putBoolean(key, (Boolean) object);
        }else if (object instanceof Float){
            editor.putFloat(key, (Float) object);
        }else if (object instanceof Long){
            editor.putLong(key, (Long) object);
        }else {
            // Values of other types are saved as their toString text and come back only as
            // strings; a null value is not accepted.
            editor.putString(key, object.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

    public static void putSplashValues(Context context, String key, String url, String key1, String url2){
        // Only the first key is checked; key1 is written as given.
        if (TextUtils.isEmpty(key)){
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("splash", Context.MODE_PRIVATE).edit();
        // Both pairs go into one edit, which is saved asynchronously.
        editor.putString(key, url).putString(key1, url2).apply();
    }

    /**
     * Calls apply() through reflection when available, otherwise falls back to commit().
     */
    private static class EditorCompat {
        /**
         * Looked up once when the class loads; it is null if Editor has no apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        public static void applyOrCommit(SharedPreferences.Editor editor){
            try{
                if (sApplyMethod != null) {
                    // If reflection fails, including when apply itself throws, control falls
                    // through to commit.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
            }
            editor.commit();
        }

        private static Method findApplyMethod(){
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

    }

}
