/*
 * Receives push messages and notification events from the Alibaba Cloud push SDK by extending its
 * MessageReceiver. Every callback only writes a log line under the tag "pushDemo", and only
 * onNotification logs any of its data, which is the title. All parameters are nullable, and no
 * callback reads context, so a null context has no effect.
 */
package com.yy.yfgl.push

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage

class AppPush : MessageReceiver() {

    override fun onMessage(context: Context?, message: CPushMessage?) {
        Log.e("pushDemo", "onMessage")
    }


    /**
     * The summary and extraMap arguments are ignored; a null title logs as "title:  null".
     */
    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: Map<String?, String?>?) {
        Log.e("pushDemo", "title:  $title")
    }


    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, extraMap: String?) {
        Log.e("pushDemo", "onNotificationClickedWithNoAction")
    }

    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraMap: String?) {
        Log.e("pushDemo", "onNotificationOpened")

    }

    override fun onNotificationReceivedInApp(context: Context?, title: String?, summary: String?, extraMap: MutableMap<String, String>?, openType: Int, openActivity: String?, openUrl: String?) {
        Log.e("pushDemo", "onNotificationReceivedInApp")

    }

    override fun onNotificationRemoved(context: Context?, messageId: String?) {
        Log.e("pushDemo", "onNotificationRemoved")

    }

    companion object
}
