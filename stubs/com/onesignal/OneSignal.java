// Stand-in for the OneSignal push SDK (push service, not rebuilt): K0 initialises, w1 sets the app id.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    // No push service is reached from here: these set nothing up.
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void K0(Context context) {
    }

    public static void w1(String appId) {
    }
}
