/*
 * Reports whether text is non-empty and fully matches the platform's email-address pattern; null
 * or empty gives false.
 */
package com.yy.a.util;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidator {

    public static boolean isEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
