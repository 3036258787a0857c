/*
 * Adds only a per-screen tag field to ProgressActivity.
 */
package com.yy.activity;

import com.yy.yfgl.presenter.ProgressActivity;

/**
 * Base of the app's screens: a ProgressActivity with a log tag named after the screen.
 */
public class BaseActivity extends ProgressActivity {

    /**
     * getClass() gives the runtime subclass, so tag names the concrete screen, not BaseActivity.
     */
    protected String tag = getClass().getSimpleName();
}
