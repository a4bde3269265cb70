// Stand-in for AdMob's banner listener (ad service, not rebuilt).
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdOpened, onAdClosed and onAdImpression callbacks.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
