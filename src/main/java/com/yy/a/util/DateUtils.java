/*
 * Formats epoch-millisecond timestamps as text with shared SimpleDateFormat instances held in
 * static fields. formatDateTime uses the 24-hour "yyyy-MM-dd HH:mm:ss" pattern.
 */
package com.yy.a.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static String patternHour12 = "yyyy-MM-dd hh:mm:ss";

    private static String patternChinese = "yyyy年MM月dd日 HH:mm:ss";

    private static String patternDateTime = "yyyy-MM-dd HH:mm:ss";

    private static String patternMinute = "yyyy-MM-dd HH:mm";

    private static SimpleDateFormat formatHour12 = new SimpleDateFormat(patternHour12);

    private static SimpleDateFormat formatChinese = new SimpleDateFormat(patternChinese);

    private static SimpleDateFormat formatDateTime = new SimpleDateFormat(patternDateTime);

    private static SimpleDateFormat formatMinute = new SimpleDateFormat(patternMinute);


    /**
     * Synchronized because the shared SimpleDateFormat is not thread-safe. A null input gives an
     * empty string. Output follows the device time zone, so 0 gives 1970-01-01 08:00:00 in a UTC+8
     * zone.
     */
    public static synchronized String formatDateTime(Long l) {
        if (l == null) {
            return "";
        }
        return formatDateTime.format(new Date(l.longValue()));
    }

}
