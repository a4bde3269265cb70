// Stand-in for Facebook's ad error (ad service, not rebuilt). A load goes through when the
// placement id is not empty and the device has an active network.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdError {
    private final String errorMessage;

    /**
     * Holds only a message; the library's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    static AdError check(Context context, String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("No placement id");
        }
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new AdError("Network Error");
    }
}
