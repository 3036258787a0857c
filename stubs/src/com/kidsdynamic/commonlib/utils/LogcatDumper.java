// Stand-in for the kidsdynamic common library (com.kidsdynamic.commonlib), which is not served: writes
// log lines to logcat.
package com.kidsdynamic.commonlib.utils;

import android.util.Log;

public class LogcatDumper {

    private static final LogcatDumper INSTANCE = new LogcatDumper();

    public static LogcatDumper getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("LogcatDumper", message);
    }
}
