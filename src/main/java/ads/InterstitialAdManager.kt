/*
 * Loads Facebook ads: a 50 dp banner into a given container, and an interstitial held in
 * interstitialAd. loadBanner fixes the container height first and adds the AdView once it loads.
 * loadInterstitialAd destroys any held interstitial, then creates and loads a new one; its
 * listener calls loadInterstitialAd again on every dismissal, so a fresh ad follows each show.
 * Showing the interstitial is left to callers, who can check isAdLoaded on the exposed instance.
 */
package ads

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdExtendedListener
import com.bravevia.freevpn.unlimitedvpn.MainApplication
import com.bravevia.freevpn.unlimitedvpn.R

class InterstitialAdManager(private val application: MainApplication) {

    /**
     * Replaced on every loadBanner call. The banner listener reads this field when the ad loads,
     * so it adds whichever view the latest call created.
     */
    private var adView: AdView? = null
    /**
     * Kept, even after it has been shown, until the next loadInterstitialAd call destroys it.
     */
    var interstitialAd: InterstitialAd? = null
        private set

    private fun getBannerHeight(): Int {
        val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val density = displayMetrics.density
        // This is 50 dp, matching BANNER_HEIGHT_50. At density 2.75, 137.5 + 0.5 gives 138.
        return (50.toFloat() * density + 0.5f).toInt()
    }

    fun loadBanner(adContainerView: ViewGroup) {
        // Set the adContainerView's height before loading the banner ad
        adContainerView.layoutParams.height = getBannerHeight()

        val bannerListener = object : AdListener {
            override fun onAdClicked(ad: Ad) {
            }

            override fun onAdLoaded(ad: Ad) {
                // The view is detached from any old parent before being added, because addView
                // rejects a view that already has one.
                if (adView?.parent != null) {
                    (adView?.parent as ViewGroup).removeView(adView)
                }
                adContainerView.addView(adView)
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Errors are only logged. There is no retry or further fallback.
                Log.d("LOGCAT", "fbBannerAdView: " + adError.errorMessage)
            }

            override fun onLoggingImpression(ad: Ad) {
            }
        }

        // It is fine to create this after the listener object, because the listener runs only once
        // loadAd has been called below.
        adView = AdView(application, application.resources.getString(R.string.fbAdmobBanner), AdSize.BANNER_HEIGHT_50)
        adView!!.loadAd(
            adView!!.buildLoadAdConfig().withAdListener(bannerListener).build()
        )
    }

    fun loadInterstitialAd() {
        // The previous interstitial is destroyed before being replaced, so at most one is held.
        if (interstitialAd != null) {
            interstitialAd?.destroy()
            interstitialAd = null
        }

        val interstitialListener = object : InterstitialAdExtendedListener {
            override fun onError(ad: Ad, adError: AdError) {
                Log.d("loadFbInterstitial", "loadFbInterstitial: " + adError.errorMessage)
            }

            override fun onInterstitialActivityDestroyed() {
            }

            // Every dismissal reloads right away, with no network check.
            override fun onInterstitialDismissed(ad: Ad) {
                loadInterstitialAd()
            }

            override fun onInterstitialDisplayed(ad: Ad) {
            }

            // Nothing happens on load; a caller learns the ad is ready through isAdLoaded on
            // interstitialAd.
            override fun onAdLoaded(ad: Ad) {
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }

            override fun onRewardedAdCompleted() {
            }

            override fun onRewardedAdServerFailed() {
            }

            override fun onRewardedAdServerSucceeded() {
            }
        }

        // The unit id comes from resources; a missing string throws Resources.NotFoundException,
        // which nothing here catches.
        interstitialAd = InterstitialAd(application, application.resources.getString(R.string.fbAdmobInterstitial))

        // interstitialAd was assigned just above, so this chain proceeds.
        val loadAdConfig = interstitialAd?.buildLoadAdConfig()?.withAdListener(interstitialListener)?.build()
        interstitialAd?.loadAd(loadAdConfig)
    }
}
