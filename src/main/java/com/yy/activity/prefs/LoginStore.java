/*
 * Resets the three session keys to empty or false rather than removing them; each put commits
 * separately, so this is three blocking disk writes.
 */
package com.yy.activity.prefs;

import android.content.Context;

/**
 * Clears the session that a login stored: the login data and the access token.
 */
public class LoginStore {

    public static void clearLoginData(Context context) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.putString("login_data", "");
        prefs.putString("auth_token", "");
        prefs.putBoolean("login", false);
    }
}
