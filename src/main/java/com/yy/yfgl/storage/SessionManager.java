/*
 * Wraps login state. logout clears the LoginStore data first and then resets this app's login keys
 * in PrefsHelper, while the login check and saving both delegate to LoginHelper.
 */
package com.yy.yfgl.storage;

import android.content.Context;

import com.yy.activity.prefs.LoginStore;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.util.LoginHelper;

public class SessionManager {

    public static void logout() {
        LoginStore.clearLoginData(ZApplication.getAppContext());
        clearLoginData();
    }

    public static boolean isLoggedIn(Context context) {
        // The context argument is not used.
        return LoginHelper.isLoggedIn();
    }

    public static void clearLoginData() {
        PrefsHelper prefs = PrefsHelper.getInstance(ZApplication.getAppContext());
        // The keys are overwritten with empty or false values rather than removed.
        prefs.putString("login_data", "");
        prefs.putString("userName", "");
        prefs.putBoolean("login", false);
    }

    public static void saveLogin(String phone, LoginResponse loginResponse) {
        LoginHelper.saveLogin(phone, loginResponse);
    }

}
