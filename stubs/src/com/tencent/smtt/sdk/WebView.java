// Stand-in for the Tencent X5 (TBS) SDK (see QbSdk): its WebView, here Android's own
// WebView (the X5 SDK also falls back to it when no X5 core is installed).
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * A system WebView here, whereas the X5 class is a FrameLayout.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
