/*
 * Creates the cache, downlaod and temp folders under filesDir/packageName, making each one only if
 * it is missing.
 */
package com.yy.yfgl.storage

import android.content.Context

import java.io.File

class CacheDirectories {
    companion object{
        fun  createAppDirs(context: Context) {
            // On the first run, mkdirs also creates the packageName parent folder.
            var file = File(context.filesDir?.path + "/" + context.packageName + "/cache")
            if (!file.exists())
                file.mkdirs()

            file = File(context.filesDir?.path + "/" + context.packageName + "/downlaod")
            if (!file.exists())
                file.mkdirs()

            file = File(context.filesDir?.path + "/" + context.packageName + "/temp")
            if (!file.exists())
                file.mkdirs()
        }
    }
}
