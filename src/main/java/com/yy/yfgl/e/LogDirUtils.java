package com.yy.yfgl.e;

import android.content.Context;

import java.io.File;

/**
 * Makes the crash-log folder, the given path under the app's files folder.
 */
public class LogDirUtils {

    public static File createLogDir(Context context, String relPath) {
        File dir = new File(context.getFilesDir(), relPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
