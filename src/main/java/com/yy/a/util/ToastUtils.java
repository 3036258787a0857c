/*
 * Shows short toasts from a string resource, a formatted resource or plain text, either at the
 * default position or centred on screen. Each method returns without showing anything when the
 * context is null.
 */
package com.yy.a.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {

    public static void showToast(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static void showFormattedToast(Context context, @StringRes int resId, Object... args) {
        if (context == null) {
            return;
        }
        // getString fills the resource's format placeholders from args. For example, a resource
        // "%1$d items" with args 3 shows "3 items".
        Toast.makeText(context, context.getString(resId, args), Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showCenteredToast(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        // Passes the resource id straight to makeText, which resolves it. showToast instead
        // resolves the string first.
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero x and y offsets puts the toast in the middle of the screen
        // instead of its default spot.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenteredText(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
