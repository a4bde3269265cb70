// Stand-in for AdMob's ad request (ad service, not rebuilt). A request loads when its unit id is
// not empty and the device has an active network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AdRequest {
    /** The load error for this unit id now, or null when the load goes through. */
    public LoadAdError check(Context context, String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return new LoadAdError("No ad unit id");
        }
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new LoadAdError("No network");
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
