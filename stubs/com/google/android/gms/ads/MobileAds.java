// Stand-in for AdMob's initialiser (ad service, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Nothing to set up: loads need no initialisation here. */
    public static void initialize(Context context) {
    }
}
