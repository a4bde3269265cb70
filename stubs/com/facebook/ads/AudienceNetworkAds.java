// Stand-in for Facebook's ad SDK initialiser (ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
