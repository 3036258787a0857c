/*
 * Builds and fires the intent that opens the system package installer for an APK file, choosing a
 * content URI or a plain file URI by platform level, and reads the app's display label.
 */
package com.yy.yfgl.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded APK to the system installer. From Android 7 on the file is shared through the
 * app's FileProvider ("<package>.fileprovider"), whose paths must cover the file.
 */
class ApkInstaller {
    companion object Installer {
        fun getAppName(context: Context): String =
            context.applicationInfo.loadLabel(context.packageManager).toString()

        fun getInstallIntent(file: File, context: Context): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            // From Android 7 on, a file URI handed to another app throws, so the installer gets a
            // content URI plus a read grant. getUriForFile throws IllegalArgumentException if the
            // file lies outside the provider's paths.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK lets install start the installer from a context that is not an activity,
            // such as a service or the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun install(file: File, context: Context) {
            context.startActivity(getInstallIntent(file, context))
        }
    }
}
