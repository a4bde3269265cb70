// Stand-in for Facebook's banner view (ad service, not rebuilt): an empty view that loads by the
// rules of AdError.check.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    /**
     * Tells the listener before returning; the library loads over the network and answers later.
     */
    public void loadAd(LoadAdConfig config) {
        AdError error = AdError.check(getContext(), placementId);
        if (error != null) {
            config.listener.onError(this, error);
        } else {
            config.listener.onAdLoaded(this);
        }
    }
}
