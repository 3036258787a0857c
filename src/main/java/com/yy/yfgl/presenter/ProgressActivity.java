/*
 * Themed activity that registers itself in ActivityStack while alive and offers one progress
 * dialog, shown by message resource id. The add in onCreate and the remove in onDestroy must stay
 * paired, or the stack keeps destroyed activities.
 */
package com.yy.yfgl.presenter;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.yy.activity.ActivityStack;
import com.yy.yfgl.view.ThemedActivity;

public class ProgressActivity extends ThemedActivity {

    public ProgressDialog progressDialog;

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(int resId_msg) {
        // A dialog still showing from an earlier call is closed first, so none is left behind.
        dismissProgress();
        // Indeterminate and not cancelable, so only dismissProgress closes it.
        progressDialog = ProgressDialog.show(this, null, getString(resId_msg), true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }
}
