// Stand-in for Facebook's ad SDK initialiser (ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /** Nothing to set up: loads need no initialisation here. */
    public static void initialize(Context context) {
    }
}
