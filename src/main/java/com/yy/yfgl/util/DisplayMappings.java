/*
 * Holds static lookup tables from server codes to display text: gender codes map to Chinese
 * labels, and order and report status codes map to string resource ids. The static block fills the
 * tables once. The class also reads and writes the signed-in user's and company's raw info strings
 * in shared preferences under "my_info" and "company_info". clearUserInfo blanks both keys, and
 * LoginHelper.clearLoginData calls it.
 */
package com.yy.yfgl.util;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;

import java.util.HashMap;

public class DisplayMappings {
    public static String GENDER_MALE = "1";
    public static String GENDER_FEMALE = "2";
    /**
     * Keys are the string codes 1 to 3; looking up any other code returns null.
     */
    public static HashMap<String, String> GENDER_NAMES = new HashMap<>(3);
    /**
     * SparseIntArray.get returns 0 for an unmapped key, so a result of 0 means no label.
     */
    public static SparseIntArray ORDER_TYPE_STRINGS = new SparseIntArray(4);
    public static SparseIntArray REPORT_TYPE_STRINGS = new SparseIntArray(4);
    public static SparseIntArray REPORT_TYPE_STRINGS_2 = new SparseIntArray(4);

    static {
        GENDER_NAMES.put("1", "男");
        GENDER_NAMES.put("2", "女");
        GENDER_NAMES.put("3", "保密");
        ORDER_TYPE_STRINGS.append(1, R.string.order_type_waiting);
        ORDER_TYPE_STRINGS.append(2, R.string.order_type_confirmed);
        ORDER_TYPE_STRINGS.append(3, R.string.order_type_cancel);
        ORDER_TYPE_STRINGS.append(4, R.string.order_type_finish);

        REPORT_TYPE_STRINGS.append(1, R.string.report_type_waiting);
        REPORT_TYPE_STRINGS.append(2, R.string.report_type_handling);
        REPORT_TYPE_STRINGS.append(3, R.string.report_type_handled);
        // Report codes jump from 3 to 9, with no entries for 4 to 8; append stays cheap because
        // the keys are added in ascending order.
        REPORT_TYPE_STRINGS.append(9, R.string.report_type_cancel);

        REPORT_TYPE_STRINGS_2.append(1, R.string.report_type_waiting);
        REPORT_TYPE_STRINGS_2.append(2, R.string.report_type_handling);
        REPORT_TYPE_STRINGS_2.append(3, R.string.report_type_handled);
        REPORT_TYPE_STRINGS_2.append(9, R.string.report_type_cancel);
    }

    /**
     * Returns the result of the preference write; the string is stored as given, with no
     * validation.
     */
    public static boolean saveCompanyInfo(@NonNull String s) {
        return PrefsHelper.getInstance(ZApplication.getAppContext()).putString("company_info", s);
    }

    public static boolean saveMyInfo(@NonNull String s) {
        return PrefsHelper.getInstance(ZApplication.getAppContext()).putString("my_info", s);
    }

    /**
     * Blanks both keys with empty strings rather than removing them.
     */
    public static void clearUserInfo() {
        PrefsHelper.getInstance(ZApplication.getAppContext()).putString("my_info", "");
        PrefsHelper.getInstance(ZApplication.getAppContext()).putString("company_info", "");
    }

    public static String loadMyInfo() {
        return PrefsHelper.getInstance(ZApplication.getAppContext()).getString("my_info");
    }
}
