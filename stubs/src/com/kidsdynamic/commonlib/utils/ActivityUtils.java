// Stand-in for the kidsdynamic common library (com.kidsdynamic.commonlib), which is not served: what
// the library's init set up is not known and the app reads nothing back from it, so init does nothing.
package com.kidsdynamic.commonlib.utils;

import android.app.Activity;

public class ActivityUtils {

    public static void init(Activity activity) {
    }
}
