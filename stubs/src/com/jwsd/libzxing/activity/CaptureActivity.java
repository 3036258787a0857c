// Stand-in for the libzxing QR scanner (com.jwsd.libzxing), which is not served: there is no camera
// scanner, so the code's text is handed in with the starting Intent's string extra "code"
// (CaptureActivity.EXTRA_CODE). The activity finishes at once with RESULT_OK and the text in the
// result extra "result", or with RESULT_CANCELED when no code was given.
package com.jwsd.libzxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String EXTRA_CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", code));
        }
        finish();
    }
}
