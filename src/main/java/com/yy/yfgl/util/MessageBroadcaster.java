/*
 * Starts the unread-message count service and sends unread counts as an app-local broadcast, with
 * action ACTION_UNREAD_MSG_COUNT and the int under EXTRA_COUNT. Receivers must register with
 * LocalBroadcastManager for that same action.
 */
package com.yy.yfgl.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yy.yfgl.data.net.model.yfgl.MessageInfo;
import com.yy.yfgl.service.GetUnReadMsgCountService;

public class MessageBroadcaster {
    public static String ACTION_UNREAD_MSG_COUNT = "action_unread_msg_count";
    public static String ACTION_UNREAD_MINUS = "action_unread_minus";
    public static String EXTRA_COUNT = "count";

    public static void startUnreadCountService(Context context) {
        Intent intent = new Intent(context, GetUnReadMsgCountService.class);
        context.startService(intent);
    }

    public static void sendUnreadCount(Context context, int count) {
        Intent intent = new Intent(ACTION_UNREAD_MSG_COUNT);
        intent.putExtra(EXTRA_COUNT, count);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static String getMessageTitle(MessageInfo item) {
        // Message sort 1 gets the hidden-danger reminder title; every other value, including null,
        // gets the daily inspection reminder title.
        return "1".equals(item.getMessageSort()) ? "隐患提醒" : "日常巡检提醒";
    }
}
