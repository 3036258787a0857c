// Stand-in for the kidsdynamic common library (com.kidsdynamic.commonlib), which is not served.
package com.kidsdynamic.commonlib.utils;

public class DateUtils {

    /**
     * Week day names indexed by Calendar.DAY_OF_WEEK (1 = Sunday ... 7 = Saturday); index 0 is unused.
     */
    public static final String[] WEEK_DAY_NAMES = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
}
