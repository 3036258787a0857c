/*
 * Manages the signed-in state kept in shared preferences. saveLogin stores the login response,
 * user name, login flag and access token, and isLoggedIn requires both a non-empty token and the
 * login flag. logout closes every activity tracked by ActivityStack, clears the stored data and
 * starts LoginActivity in a new task. clearLoginData resets all per-user state, including the
 * selected company, push token, user info and cached region list.
 */
package com.yy.yfgl.util;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.yy.activity.ActivityStack;
import com.yy.activity.prefs.LoginStore;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.presenter.activity.LoginActivity;
import com.yy.yfgl.storage.MiscUtils;

public class LoginHelper {

    private static PrefsHelper prefs = PrefsHelper.getInstance(ZApplication.getAppContext());

    public static boolean saveAuthToken(@NonNull String token) {
        return PrefsHelper.getInstance(ZApplication.getAppContext()).putString("auth_token", token);
    }

    public static void logout() {
        try {
            // Activities are finished before the data is cleared and LoginActivity started.
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not from an activity. Any exception is printed and swallowed.
            ActivityStack.getInstance().finishAll();
            clearLoginData(false);
            Intent intent = new Intent(ZApplication.getAppContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ZApplication.getAppContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除登录的数据
     * @param clearUserName 是否清除用户名
     */
    public static void clearLoginData(boolean clearUserName) {
        LoginStore.clearLoginData(ZApplication.getAppContext());
        PrefsHelper prefs = PrefsHelper.getInstance(ZApplication.getAppContext());
        // Empty strings mark cleared values, and the readers here treat them as absent.
        prefs.putString("login_data", "");
        if (clearUserName) {
            prefs.putString("userName", "");
        }
        prefs.putBoolean("login", false);
        // company_first goes back to true, the same value saveLogin sets through markCompanyFirst.
        prefs.putBoolean("company_first", true);
        prefs.putString("curt_comp", "");
        PushTokenHelper.clearPushToken();
        DisplayMappings.clearUserInfo();
        LoginHelper.clearAuthToken();
        CompanyHelper.saveLabPro("");
    }

    public static boolean clearAuthToken() {
        return PrefsHelper.getInstance(ZApplication.getAppContext()).putString("auth_token", "");
    }

    public static String getUserName() {
        return prefs.getString("userName");
    }

    /**
     * 登录成功返回的数据
     * @return 登录成功返回的数据
     */
    public static LoginResponse getLoginResponse() {
        // Corrupt JSON triggers clearLoginData(false), which wipes the stored login state, and the
        // method then returns null.
        String s = prefs.getString("login_data");
        if (TextUtils.isEmpty(s)) return null;
        LoginResponse response = null;
        try {
            response = MiscUtils.getGson().fromJson(s, LoginResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            clearLoginData(false);
        }
        return response;
    }

    public static boolean isLoggedIn() {
        String token = PrefsHelper.getInstance(ZApplication.getAppContext()).getString("auth_token");
        boolean loggedIn = PrefsHelper.getInstance(ZApplication.getAppContext()).getBoolean("login", false);
        // Both checks must pass: a token without the login flag, or the flag with an empty token,
        // counts as logged out.
        return !TextUtils.isEmpty(token) && loggedIn;
    }

    /**
     * Precondition: response and response.getData() must be non-null. The token is read last,
     * after login_data, userName and the login flag have been written.
     */
    public static void saveLogin(String userName, LoginResponse response) {
        Gson gson = new Gson();
        prefs.putString("login_data", gson.toJson(response));
        prefs.putString("userName", userName);
        PrefsHelper.getInstance(ZApplication.getAppContext()).putBoolean("login", true);
        saveAuthToken(response.getData().getAccessToken());
        markCompanyFirst();
    }

    public static void markCompanyFirst() {
        PrefsHelper.getInstance(ZApplication.getAppContext()).putBoolean("company_first", true);
    }

    public static void unmarkCompanyFirst() {
        PrefsHelper.getInstance(ZApplication.getAppContext()).putBoolean("company_first", false);
    }

}
