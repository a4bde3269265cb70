/*
 * Loads AdMob ads for the app: a banner that falls back to the Facebook banner of an owned
 * InterstitialAdManager when it fails, and interstitials fetched only on Wi-Fi or mobile data. A
 * loaded interstitial is held in interstitialAd and given interstitialCallback, which clears it
 * once shown and starts the next load on dismissal, so after the first call each dismissal leads
 * to another load. Both banner paths size the container before any ad arrives, and they add the ad
 * view only after it has loaded.
 */
package ads

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager

import com.bravevia.freevpn.unlimitedvpn.MainApplication
import com.bravevia.freevpn.unlimitedvpn.R

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class BannerAdManager(private val application: MainApplication) {

    /**
     * Used here only as the banner fallback; this class never touches its interstitials.
     */
    private val facebookAds = InterstitialAdManager(application)
    /**
     * Replaced by a new AdView on every loadBanner call.
     */
    private var bannerAd: AdView? = null
    /**
     * Null until a load succeeds, and set back to null when the ad is shown or a later load fails.
     */
    var interstitialAd: InterstitialAd? = null
        private set

    /**
     * A shown ad is cleared in onAdShowedFullScreenContent() and a new one is requested in
     * onAdDismissedFullScreenContent(), so the same interstitial is never shown twice.
     */
    val interstitialCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d("Aderror", "The ad was dismissed.")
            loadInterstitialAd()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d("Aderror", "The ad failed to show.")
        }

        override fun onAdShowedFullScreenContent() {
            interstitialAd = null
            Log.d("Aderror", "The ad was shown.")
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Only Wi-Fi and mobile count as online here. Any other active network type, such as
        // Ethernet, makes loadInterstitialAd skip loading.
        return activeNetworkInfo != null && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI ||
                activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)
    }

    private fun getCurrentAdSize(): AdSize {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The display's full pixel width is used, so the banner is sized to the screen and not to
        // adContainerView.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        // Width in dp, truncated: 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        // The adaptive size has the given width in dp and a height the SDK picks for the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, adWidth)
    }

    fun loadBanner(adContainerView: ViewGroup) {
        // Only Resources.NotFoundException is caught, from the ad unit string lookup. If that
        // lookup throws, the AdView exists but the container height and the load are never
        // reached.
        try {
            application?.let { app ->
                bannerAd = AdView(app)
                bannerAd?.setAdUnitId(app.resources.getString(R.string.AdmobBanner))
                val adSize = getCurrentAdSize()
                // The container is fixed at 100 dp, whatever height the computed adSize has.
                adContainerView.layoutParams.height = dpToPx(app, 100)
                bannerAd?.setAdSize(adSize)
                bannerAd?.setAdListener(object : AdListener() {
                    override fun onAdClicked() {
                    }

                    // On a load failure, the Facebook banner is loaded into the same container
                    // instead.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        facebookAds.loadBanner(adContainerView)
                        Log.d("Aderror", "banner error code is ${loadAdError.message}")
                    }

                    override fun onAdLoaded() {
                        // addView throws if the view already has a parent, so it is detached
                        // first.
                        if (bannerAd?.parent != null) {
                            (bannerAd?.parent as ViewGroup).removeView(bannerAd)
                        }
                        // Runs only after a successful load, so a failed AdMob load never adds its
                        // AdView to the container.
                        adContainerView.addView(bannerAd)
                    }
                })
                val adRequest = AdRequest.Builder().build()
                bannerAd?.loadAd(adRequest)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    fun loadInterstitialAd() {
        // interstitialAd keeps whatever value it already had.
        if (!isNetworkAvailable()) {
            return // Don't load the ad if there's no network connection
        }

        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous, and interstitialAd changes only when one of the callbacks
        // below runs.
        InterstitialAd.load(
            application, application.resources.getString(R.string.AdmobInterstitial), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("Aderror", loadAdError.message)
                    // A failed load also drops any previously held ad.
                    interstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@BannerAdManager.interstitialAd = interstitialAd
                    // The callback is attached to every loaded ad, so each dismissal starts the
                    // next load.
                    interstitialAd.setFullScreenContentCallback(interstitialCallback)
                }
            }
        )
    }

    companion object {
        /**
         * Converts dp to whole pixels with the default display's density. loadBanner uses it for
         * the 100 dp height: at density 2.75 that is 275 + 0.5, truncated to 275.
         */
        fun dpToPx(application: Application, dp: Int): Int {
            val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val density = displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel: 50 dp at density 1.75 is 87.5, which gives
            // 88.
            return (dp.toFloat() * density + 0.5f).toInt()
        }
    }
}
