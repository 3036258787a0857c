/*
 * Installs itself as the process-wide handler; when enabled it saves each uncaught throwable's
 * stack trace to a timestamped file, then forwards the throwable to the default handler found by
 * init. init must run before a crash for anything to be saved or forwarded.
 */
package com.yy.activity.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception's stack trace to a file under the app's files folder plus the
 * given relative path, then hands the exception on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    private boolean enabled;
    private File logDir;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void init(Context context, String relPath) {
        logDir = new File(context.getFilesDir(), relPath);
        // Stops a second init from recording this handler as previous, which would make
        // uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (enabled) {
            // Locale.US keeps the digits ASCII whatever the device locale; names have one-second
            // resolution.
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            // No folder is created here; if logDir does not exist, the FileWriter throws and the
            // catch only logs it.
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(logDir, "crash_" + name + ".log")))) {
                throwable.printStackTrace(out);
            } catch (Exception e) {
                Log.e("CrashHandler", "crash log not written", e);
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
