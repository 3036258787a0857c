/*
 * Gives every subclassed screen one lazily created TakePhoto helper, bound to the activity as both
 * host and result listener. The activity's create, save-state and activity-result callbacks are
 * forwarded to that helper, so a capture or pick in progress survives recreation and its outcome
 * reaches takeSuccess, takeFail or takeCancel. Those three listener methods do nothing here, so
 * results are dropped unless a subclass overrides them.
 */
package com.yy.yfgl.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * Base of the app's screens: an AppCompat activity that can take or pick photos. Subclasses call
 * getTakePhoto() and override takeSuccess, takeFail and takeCancel.
 */
public class ThemedActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        // Created on first use, so a subclass may call this before or after onCreate and always
        // gets the same instance for the activity's lifetime.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
