// Stand-in for the OneSignal push SDK (push service, not rebuilt): K0 initialises, w1 sets the app id.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    public static Context context;
    public static String appId;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        OneSignal.logLevel = logLevel;
    }

    public static void K0(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void w1(String appId) {
        OneSignal.appId = appId;
    }
}
