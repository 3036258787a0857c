// Stand-in for the kidsdynamic common library (com.kidsdynamic.commonlib), which is not served.
package com.kidsdynamic.commonlib.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
