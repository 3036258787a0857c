/*
 * A Handler that holds its target only weakly. It hands each message to onMessage only while the
 * target is still reachable, so queued messages do not keep the target alive.
 */
package com.yy.a.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {

    private WeakReference<T> ref;

    public WeakHandler(T context) {
        ref = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        T target = ref.get();
        // Once the target has been collected, incoming messages are dropped silently.
        if (target == null) {
            return;
        }
        onMessage(target, msg);
    }

    protected abstract void onMessage(T t, Message msg);

}
