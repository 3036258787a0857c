// Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push), which is not served:
// registers this device under a device id it makes once and keeps, and hands messages to the app's
// MessageReceiver as a broadcast (deliver) in place of the push channel.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CloudPushService {

    private String deviceId;

    /**
     * Makes the device id on first use and keeps it in preferences, then reports it to
     * callback.onSuccess on the main thread after this call returns.
     */
    public void register(Context context, final CommonCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("alicloud_push", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", id).apply();
        }
        deviceId = id;
        final String response = id;
        // The failure callback is never called here. The push SDK reports registration errors
        // through onFailed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Null until register has been called.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Sends what the push channel would: a broadcast with MessageReceiver.ACTION to this app, whose
     * MessageReceiver dispatches it by type (one of MessageReceiver.TYPE_*). extras may be null.
     */
    public void deliver(Context context, String type, String title, String content, Map<String, String> extras) {
        Intent intent = new Intent(MessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MessageReceiver.EXTRA_TYPE, type);
        intent.putExtra(MessageReceiver.EXTRA_MESSAGE_ID, UUID.randomUUID().toString());
        intent.putExtra(MessageReceiver.EXTRA_TITLE, title);
        intent.putExtra(MessageReceiver.EXTRA_CONTENT, content);
        intent.putExtra(MessageReceiver.EXTRA_EXTRAS, extras == null ? new HashMap<String, String>() : new HashMap<>(extras));
        context.sendBroadcast(intent);
    }
}
