// Shadow of PictureSelector v2.7.3's SdkVersionUtils (served): keeps its isQ()/isR() and adds
// checkedAndroid_Q(), which this app calls (an older PictureSelector name). Must come before the
// served aar classes on the classpath.
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {

    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Older name of isQ(): true on Android 10 (API 29) and up.
     */
    public static boolean checkedAndroid_Q() {
        return isQ();
    }
}
