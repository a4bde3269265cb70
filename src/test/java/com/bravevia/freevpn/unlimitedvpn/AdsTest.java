/*
 * Tests the ads of a launched app under Robolectric: the AdMob banner and its fallback to
 * Facebook, the offline case, the interstitial shown on the activation tap, the Facebook
 * interstitial when AdMob cannot load, and the app-open ad on returning to the foreground. Each
 * test sets the network state on the shadow ConnectivityManager before launch, because the ads are
 * requested while the splash and main screens start.
 */
package com.bravevia.freevpn.unlimitedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.bravevia.freevpn.unlimitedvpn.activity.AdsWaitActivity;
import com.bravevia.freevpn.unlimitedvpn.activity.MainActivity;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AdsTest extends AppTest {
    /**
     * Shadow of the application's ConnectivityManager, through which each test sets the network
     * the app sees.
     */
    private static ShadowConnectivityManager network() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
    }

    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private ViewGroup banner() {
        return launch().get().findViewById(R.id.banner_container);
    }

    @Test
    public void bannerContainerGetsAdMobBanner() {
        // Only AdMob's onAdLoaded adds its AdView, so finding it as the first child shows the load
        // succeeded.
        assertTrue(banner().getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void failedAdMobBannerFallsBackToFacebook() {
        // No active network, while ConnectionChecker still sees a connected one.
        network().setActiveNetworkInfo(null);
        network().setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected(ConnectivityManager.TYPE_WIFI));
        ViewGroup banner = banner();
        // No child, because AdMob failed and the Facebook view is added only once it loads.
        assertEquals(0, banner.getChildCount());
        // Facebook's 50 dp, not AdMob's 100.
        assertEquals(Math.round(50 * banner.getResources().getDisplayMetrics().density), banner.getLayoutParams().height);
    }

    @Test
    public void offlineRequestsNoBanner() {
        network().setActiveNetworkInfo(null);
        ViewGroup banner = banner();
        assertEquals(0, banner.getChildCount());
        // WRAP_CONTENT shows that neither loadBanner ran, since both set a fixed height before
        // loading.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().height);
    }

    @Test
    public void tapShowsAdMobInterstitialAndLoadsNext() {
        MainActivity main = launch().get();
        tap(main, R.id.cv_activation);
        // This message comes from onAdShowedFullScreenContent, which also set interstitialAd to
        // null.
        assertTrue(ShadowLog.getLogsForTag("Aderror").stream().anyMatch(log -> log.msg.equals("The ad was shown.")));
        // Non-null again after that, so a later load completed.
        assertNotNull(MainApplication.getBannerAdManager().getInterstitialAd());
    }

    @Test
    public void withoutAdMobInterstitialFacebookOneIsShown() {
        // AdMob's loads want Wi-Fi or mobile; Facebook's take any active network.
        network().setActiveNetworkInfo(connected(ConnectivityManager.TYPE_ETHERNET));
        MainActivity main = launch().get();
        // Ethernet fails isNetworkAvailable, so AdMob never started a load.
        assertNull(MainApplication.getBannerAdManager().getInterstitialAd());
        InterstitialAd facebook = MainApplication.getInterstitialAdManager().getInterstitialAd();
        assertTrue(facebook.isAdLoaded());
        tap(main, R.id.cv_activation);
        // A different instance shows that loadInterstitialAd replaced the shown ad.
        assertNotSame(facebook, MainApplication.getInterstitialAdManager().getInterstitialAd());
    }

    @Test
    public void returnToForegroundShowsAppOpenAdOverWaitScreen() {
        ActivityController<MainActivity> main = launch();
        // On the splash, the ad was only loaded.
        assertNotNull(MainApplication.AppOpenAdManager.Companion.getAppOpenAd());
        assertNull(shadowOf(splash).getNextStartedActivity());
        main.pause().stop();
        // ProcessLifecycleOwner reports the move to the background only after a delay, so the
        // looper is run past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        Intent wait = shadowOf(main.get()).getNextStartedActivity();
        // Coming back to the foreground starts AdsWaitActivity from the main screen.
        assertEquals(AdsWaitActivity.class.getName(), wait.getComponent().getClassName());
        assertTrue(start(AdsWaitActivity.class, wait).get().isFinishing());
    }
}
