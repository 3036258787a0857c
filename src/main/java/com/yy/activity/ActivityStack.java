/*
 * Keeps one process-wide list of screens as weak references, so the list alone never keeps a
 * destroyed screen in memory, and every method locks the single instance. Entries whose screen was
 * collected are pruned only by remove and finishAll; findActivity merely skips them.
 */
package com.yy.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, oldest first. Screens add themselves in onCreate and remove
 * themselves in onDestroy.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        // Walks backwards so that removing entry i does not shift the entries still to be checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }

    /**
     * Finds an open screen by its class's simple name, or null.
     */
    public synchronized Activity findActivity(String simpleName) {
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            // Simple names ignore the package, and the scan runs oldest first, so with two open
            // screens of one class the older one is returned.
            if (a != null && a.getClass().getSimpleName().equals(simpleName)) {
                return a;
            }
        }
        return null;
    }

    public synchronized void finishAll() {
        // Loops over a copy, so nothing that changes activities during the loop can disturb it.
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }
}
