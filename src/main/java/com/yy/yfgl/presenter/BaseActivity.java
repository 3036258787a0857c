/*
 * Passes onCreate and onDestroy straight to the parent activity in com.yy.activity, adding no
 * behaviour of its own.
 */
package com.yy.yfgl.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class BaseActivity extends com.yy.activity.BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
