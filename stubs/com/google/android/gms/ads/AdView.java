// Stand-in for AdMob's banner view (ad service, not rebuilt): an empty view that loads by the rules
// of AdRequest and tells its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers before returning and needs no size; the library loads later and requires both size
     * and unit id.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = request.check(getContext(), adUnitId);
        if (error != null) {
            listener.onAdFailedToLoad(error);
        } else {
            listener.onAdLoaded();
        }
    }
}
