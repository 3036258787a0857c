// Stand-in for the Tencent X5 (TBS) SDK (see QbSdk): its video player. There is no player
// here, so openVideo shows the path of the video it was given in a toast.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class TbsVideo {

    /**
     * True even with no X5 core, unlike the SDK.
     */
    public static boolean canUseTbsPlayer(Context context) {
        return true;
    }

    public static void openVideo(Context context, String videoUrl, Bundle extraData) {
        Toast.makeText(context.getApplicationContext(), videoUrl, Toast.LENGTH_LONG).show();
    }
}
