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

import i4.b_2
import i4.e_2
import i4.h_2
import i4.j_2
import i4.k_2
import s4.a_2

class BannerAdManager(private val application: MainApplication) {

    private val facebookAds = InterstitialAdManager(application)
    private var bannerAd: h_2? = null
    var interstitialAd: a_2? = null
        private set

    /**
     * A shown ad is cleared in e() and a new one is requested in b(), so the same interstitial is
     * never shown twice.
     */
    val interstitialCallback: j_2 = object : j_2() {
        override fun b() {
            Log.d("Aderror", "The ad was dismissed.")
            loadInterstitialAd()
        }

        override fun c(adError: i4.a_2) {
            Log.d("Aderror", "The ad failed to show.")
        }

        override fun e() {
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

    private fun getCurrentAdSize(): i4.f_2 {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        // Width in dp, truncated: 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        return i4.f_2.a(application, adWidth)
    }

    fun loadBanner(adContainerView: ViewGroup) {
        try {
            application?.let { app ->
                bannerAd = h_2(app)
                bannerAd?.setAdUnitId(app.resources.getString(R.string.AdmobBanner))
                val adSize = getCurrentAdSize()
                // The container is fixed at 100 dp, whatever height the computed adSize has.
                adContainerView.layoutParams.height = dpToPx(app, 100)
                bannerAd?.setAdSize(adSize)
                bannerAd?.setAdListener(object : b_2() {
                    override fun m() {
                    }

                    // On a load failure, the FacebookAds banner is loaded into the same container
                    // instead.
                    override fun n(loadAdError: k_2) {
                        super.n(loadAdError)
                        facebookAds.loadBanner(adContainerView)
                        Log.d("Aderror", "banner error code is ${loadAdError.c()}")
                    }

                    override fun s() {
                        // addView throws if the view already has a parent, so it is detached
                        // first.
                        if (bannerAd?.parent != null) {
                            (bannerAd?.parent as ViewGroup).removeView(bannerAd)
                        }
                        adContainerView.addView(bannerAd)
                    }
                })
                val adRequest = e_2.a_2().c()
                bannerAd?.b(adRequest)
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

        val adRequest = e_2.a_2().c()
        a_2.a(
            application, application.resources.getString(R.string.AdmobInterstitial), adRequest,
            object : s4.b_2() {
                override fun a(loadAdError: k_2) {
                    Log.d("Aderror", loadAdError.c())
                    // A failed load also drops any previously held ad.
                    interstitialAd = null
                }

                override fun b(interstitialAd: a_2) {
                    this@BannerAdManager.interstitialAd = interstitialAd
                    // The callback is attached to every loaded ad, so each dismissal starts the
                    // next load.
                    interstitialAd.b(interstitialCallback)
                }
            }
        )
    }

    companion object {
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
