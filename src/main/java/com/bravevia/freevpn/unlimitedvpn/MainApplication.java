/*
 * Sets up process-wide services at start-up and hosts the ad flow that screens reach through
 * static accessors. onCreate configures the VPN SDK with its transports and notification channel,
 * then the ad and push SDKs, and stores the ad managers in static fields read through Companion.
 * The application registers itself for activity and process lifecycle events and tracks the
 * current activity. On a return to the foreground it either preloads an app-open ad for the splash
 * screen or offers one to other screens through AppOpenAdManager. Companion also shows banners and
 * interstitials, and skips that work when ConnectionChecker reports offline.
 */
package com.bravevia.freevpn.unlimitedvpn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import ads.BannerAdManager;
import app.ads.ConnectionChecker;
import ads.InterstitialAdManager;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraTransportConfig;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VpnSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.bravevia.freevpn.unlimitedvpn.activity.AdsWaitActivity;
import com.bravevia.freevpn.unlimitedvpn.activity.SplashScreen;
import com.northghost.caketube.OpenVpnTransportConfig;
import com.onesignal.OneSignal;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import callbacks.CompletionCallback;
import utils.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three callback roles. Configuration.Provider serves WorkManager.
 * ActivityLifecycleCallbacks is registered in AppOpenAdManager's constructor. LifecycleObserver is
 * added in onCreate for process start and stop.
 */
public final class MainApplication extends Application implements Configuration.Provider, Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set by initVpnSdk from UnifiedSDK.getInstance and null until onCreate has run.
     */
    public static VpnSdk vpnSdk;
    @SuppressLint("StaticFieldLeak")
    private static MainApplication instance;
    private static InterstitialAdManager interstitialAdManager;
    private AppOpenAdManager appOpenAdManager;
    /**
     * Last activity seen by onActivityResumed or onActivityStarted. The ON_START handlers read it
     * to choose between preloading and offering an app-open ad.
     */
    private Activity currentActivity;
    private static BannerAdManager bannerAdManager;

    /**
     * Must be set through registerCallbackExit before an app-open ad is dismissed, because the
     * dismiss callback reads it through getCallbackExit.
     */
    public static ExitCallback callbackExit;

    /**
     * Single holder of the static ad helpers. The constructor that takes a marker only delegates
     * to the private one.
     */
    public static final AdsController Companion = new AdsController(null);

    public static final class AdsController {

        private AdsController() {
        }

        public AdsController(DefaultConstructorMarker marker) {
            this();
        }

        public final BannerAdManager getBannerAdManager() {
            return bannerAdManager;
        }

        public final InterstitialAdManager getInterstitialAdManager() {
            return interstitialAdManager;
        }



        /**
         * Throws UninitializedPropertyAccessException instead of returning null when no callback
         * has been registered, so the return after the throw is never reached.
         */
        public final ExitCallback getCallbackExit() {
            ExitCallback exitCallback = callbackExit;
            if (exitCallback != null) {
                return exitCallback;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callbackExit");
            return null;
        }



        public final MainApplication getInstance() {
            return MainApplication.getInstance();
        }

        /**
         * Both managers must exist, which holds only once onCreate has completed; otherwise
         * checkNotNull throws NullPointerException. Starting both loads lets either manager serve
         * showInterstitialAdIfReady.
         */
        public final void loadInterstitialAds() {
            Intrinsics.checkNotNull(getBannerAdManager());
            getBannerAdManager().loadInterstitialAd();
            Intrinsics.checkNotNull(getInterstitialAdManager());
            getInterstitialAdManager().loadInterstitialAd();
        }

        public final void setCallbackExit(ExitCallback exitCallback) {
            Intrinsics.checkNotNullParameter(exitCallback, "<set-?>");
            MainApplication.callbackExit = exitCallback;
        }

        public final void registerCallbackExit(ExitCallback exitCallback) {
            Intrinsics.checkNotNullParameter(exitCallback, "callbackExit");
            setCallbackExit(exitCallback);
        }

        /**
         * While offline no banner request is made and the container is left unchanged.
         */
        public final void displayBannerAd(ViewGroup bannerAdContainer) {
            Intrinsics.checkNotNullParameter(bannerAdContainer, "bannerAdContainer");

            if (ConnectionChecker.INSTANCE.isOffline()) {

                return;
            }

            Intrinsics.checkNotNull(getBannerAdManager());
            getBannerAdManager().loadBanner(bannerAdContainer);
        }

        /**
         * Prefers the interstitial held by BannerAdManager. Only when that is null does it fall
         * back to InterstitialAdManager's ad, and only if that ad reports isAdLoaded. If neither
         * can be shown, the method returns early without reloading anything.
         */
        public final void showInterstitialAdIfReady(Activity activity) {
            if (ConnectionChecker.INSTANCE.isOffline()) {

                return;
            }
            Intrinsics.checkNotNull(getBannerAdManager());
            if (getBannerAdManager().getInterstitialAd() != null) {
                Intrinsics.checkNotNull(getBannerAdManager());
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = getBannerAdManager().getInterstitialAd();
                if (interstitialAd != null) {
                    Intrinsics.checkNotNull(activity);
                    interstitialAd.show(activity);
                }
            } else {

                Intrinsics.checkNotNull(getInterstitialAdManager());
                if (getInterstitialAdManager().getInterstitialAd() == null) {

                    return;
                } else {
                    Intrinsics.checkNotNull(getInterstitialAdManager());
                    InterstitialAd interstitialAd2 = getInterstitialAdManager().getInterstitialAd();
                    Intrinsics.checkNotNull(interstitialAd2);
                    if (interstitialAd2.isAdLoaded()) {
                        Intrinsics.checkNotNull(getInterstitialAdManager());
                        InterstitialAd interstitialAd3 = getInterstitialAdManager().getInterstitialAd();
                        if (interstitialAd3 != null) {
                            interstitialAd3.show();
                        }
                    } else {

                        return;
                    }
                }
            }

            // Reached after either ad was shown, so a new BannerAdManager interstitial is
            // requested for the next call. The InterstitialAdManager ad is not reloaded here.
            Intrinsics.checkNotNull(getBannerAdManager());
            getBannerAdManager().loadInterstitialAd();
        }
    }



    /**
     * Loads and presents the app-open ad. The ad lives in a static field shared by every instance.
     * isLoading prevents overlapping requests, and showingAd prevents a second presentation while
     * one is on screen.
     */
    public static final class AppOpenAdManager {
        private static AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean showingAd = false;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            private Companion() {
            }

            public final AppOpenAd getAppOpenAd() {
                return appOpenAd;
            }

            public final void setAppOpenAd(AppOpenAd ad) {
                appOpenAd = ad;
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public AppOpenAdManager(MainApplication mainApplication) {
            Intrinsics.checkNotNullParameter(mainApplication, "mainApplication");
            // Registers the application, not this manager, for activity callbacks, so
            // onActivityStarted and the other callbacks fire only once this constructor has run.
            mainApplication.registerActivityLifecycleCallbacks(mainApplication);
        }

        private final boolean isAdAvailable() {
            return appOpenAd != null;
        }

        /**
         * If an ad is already showing, it returns without calling the listener. If no ad is
         * cached, it calls the listener at once and starts a load. Otherwise it installs callbacks
         * for dismiss and failure, sets showingAd and, unless the local class name is
         * SplashScreen, opens AdsWaitActivity. This method does not call show on the ad itself.
         */
        private void showAdIfReady(Activity activity, AdCompletionListener listener) {
            if (showingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            } else if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                listener.onComplete();
                loadAd(activity);
                return;
            } else {

                Log.d("AppOpenAdManager", "Will show ad.");

                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the static ad first lets the loadAd call below pass its
                        // isAdAvailable guard and fetch a replacement. The exit callback runs
                        // before the listener, so it must already be registered.
                        Companion.setAppOpenAd(null);
                        setShowingAd(false);
                        MainApplication.Companion.getCallbackExit().onExit();
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                        listener.onComplete();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        // Same reset as on dismiss, but the exit callback is not invoked when the
                        // ad fails to show.
                        Companion.setAppOpenAd(null);
                        setShowingAd(false);
                        Log.d("AppOpenAdManager", Intrinsics.stringPlus("onAdFailedToShowFullScreenContent: ", adError.getMessage()));
                        listener.onComplete();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                });
                showingAd = true;
                if (Intrinsics.areEqual(activity.getLocalClassName(), "SplashScreen")) {

                } else {
                    Intent intent = new Intent(activity, AdsWaitActivity.class);
                    activity.startActivity(intent);
                    Log.d("avery", "onStart");
                }
            }
        }

        public final boolean isShowingAd() {
            return this.showingAd;
        }

        /**
         * Does nothing while a request is pending or an ad is cached, so repeated foreground
         * events cause at most one request at a time. The ad unit id comes from the
         * AdmobAppopenads string resource, and the ad is requested in portrait.
         */
        public final void loadAd(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (this.isLoading || isAdAvailable()) {
                return;
            }
            this.isLoading = true;
            AdRequest request = new AdRequest.Builder().build();

            String AdmobAppopenads = context.getString(R.string.AdmobAppopenads);
            AppOpenAd.load(context, AdmobAppopenads, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    // Reset on failure so the next loadAd call can retry; appOpenAd stays null.
                    isLoading = false;
                    Log.d("AppOpenAdManager", Intrinsics.stringPlus("onAdFailedToLoad: ", loadAdError.getMessage()));
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    // Stored in the shared static field, where isAdAvailable and showAdIfReady
                    // find it.
                    Companion.setAppOpenAd(ad);
                    isLoading = false;
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }
            });
        }

        public final void setShowingAd(boolean z) {
            this.showingAd = z;
        }

        /**
         * Splash screen instances are skipped because onStart only preloads for them. Every other
         * activity goes to showAdIfReady with a listener that only logs.
         */
        public final void showAdForActivity(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (activity instanceof SplashScreen) {
                Log.d("Appopen", "splash");
            } else {
                showAdIfReady(activity, new AdCompletionListener() {
                    @Override
                    public void onComplete() {
                        Log.d("Appopen", Intrinsics.stringPlus("onShowAdComplete list ", activity));
                    }
                });
            }
        }
    }

    /**
     * Notification channels exist only from Android 8.0. The id cloud_vpn must match the channelId
     * given to the VPN SDK in initVpnSdk.
     */
    private final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("cloud_vpn", "Cloud Vpn", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Cloud Vpn notification");
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

    }

    /**
     * Supplies WorkManager with default settings through Configuration.Provider.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration configuration = new Configuration.Builder().build();
        Intrinsics.checkNotNullExpressionValue(configuration, "Builder()\n            .build()");
        return configuration;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Recorded on every resume, even while an app-open ad is showing, unlike in
        // onActivityStarted.
        this.currentActivity = activity;
        Intrinsics.checkNotNull(activity);
        Log.d("Appopen", Intrinsics.stringPlus("onActivityResumed current activity is", activity.getLocalClassName()));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNull(this.appOpenAdManager);
        // While an app-open ad is showing, a starting activity such as AdsWaitActivity is not
        // recorded. currentActivity keeps pointing at the screen the ad was offered for, because
        // showingAd is set before AdsWaitActivity is started.
        if (this.appOpenAdManager.isShowingAd()) {

        } else {
            this.currentActivity = activity;
            Intrinsics.checkNotNull(activity);
            Log.d("Appopen", Intrinsics.stringPlus("onActivityStarted current activity is", activity.getLocalClassName()));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Creates the notification channel before building the client from the backend URL and carrier
     * id. It then registers the Hydra, OpenVPN TCP and OpenVPN UDP transports in that order, and
     * the notification whose title comes from app_name.
     */
    private final void initVpnSdk() {
        createNotificationChannel();
        ClientInfo clientInfo = ClientInfo.newBuilder().baseUrl("https://backend.northghost.com").carrierId("YOUR_CARRIER_ID").build();
        Intrinsics.checkNotNullExpressionValue(clientInfo, "newBuilder()\n           …_ID)\n            .build()");
        vpnSdk = UnifiedSDK.getInstance(clientInfo);
        List<TransportConfig> transportConfigs = new ArrayList<>();
        TransportConfig hydraConfig = HydraTransportConfig.create();
        Intrinsics.checkNotNullExpressionValue(hydraConfig, "create()");
        transportConfigs.add(hydraConfig);
        TransportConfig tcpConfig = OpenVpnTransportConfig.tcp();
        Intrinsics.checkNotNullExpressionValue(tcpConfig, "tcp()");
        transportConfigs.add(tcpConfig);
        TransportConfig udpConfig = OpenVpnTransportConfig.udp();
        Intrinsics.checkNotNullExpressionValue(udpConfig, "udp()");
        transportConfigs.add(udpConfig);
        UnifiedSDK.update(transportConfigs, CompletionCallback.EMPTY);
        NotificationConfig notificationConfig = NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name)).channelId("cloud_vpn").build();
        Intrinsics.checkNotNullExpressionValue(notificationConfig, "newBuilder()\n           …_ID)\n            .build()");
        UnifiedSDK.update(notificationConfig);
        // SDK logging is set to verbose unconditionally.
        UnifiedSDK.setLoggingLevel(Log.VERBOSE);
    }

    /**
     * Registered for ON_STOP but empty, so going to the background triggers nothing here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
    }

    @Override
    public void onCreate() {
        // Every step after super.onCreate sits in one try. An exception in any step is printed and
        // the remaining steps are skipped, leaving later fields such as instance or the ad
        // managers null.
        super.onCreate();
        try {
            initVpnSdk();
            instance = this;
            new Prefs(this);
            // From Android 9 a WebView data directory cannot be shared between processes, so any
            // process other than the main one gets a suffix named after the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (getPackageName().equals(processName)) {

                } else {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            MobileAds.initialize(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            this.appOpenAdManager = new AppOpenAdManager(this);
            // OneSignal logs verbosely to logcat and shows no visual log alerts. Its app id comes
            // from the onsignalappid string resource.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            OneSignal.initWithContext(this);
            OneSignal.setAppId(getString(R.string.onsignalappid));
            AudienceNetworkAds.initialize(this);
            // These two static managers are what Companion reads, so banner and interstitial calls
            // depend on this line being reached.
            interstitialAdManager = new InterstitialAdManager(this);
            bannerAdManager = new BannerAdManager(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on process ON_START. When the current activity is not the splash screen, it is handed
     * to showAdForActivity to be offered the cached app-open ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected final void onMoveToForeground() {
        if (currentActivity != null && currentActivity instanceof SplashScreen) {
            Log.d("avery", "splash");
        } else {
            appOpenAdManager.showAdForActivity(currentActivity);
        }
    }

    /**
     * A second ON_START handler. When the splash screen is current, it only starts loading the
     * app-open ad, because the show path skips that screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Activity activity = currentActivity;
        if (activity != null && (activity instanceof SplashScreen)) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager != null) {
                Intrinsics.checkNotNull(activity);
                appOpenAdManager.loadAd(activity);

                return;
            }
            return;
        }

    }

    /**
     * These static accessors mirror the Companion ones and return null until onCreate has assigned
     * the fields.
     */
    public static final BannerAdManager getBannerAdManager() {
        return bannerAdManager;
    }

    public static final InterstitialAdManager getInterstitialAdManager() {
        return interstitialAdManager;
    }

    public static final MainApplication getInstance() {
        return instance;
    }

    public static final void showBannerAd(ViewGroup viewGroup) {
        Companion.displayBannerAd(viewGroup);
    }

    /**
     * Entry point for screens that delegates to Companion, so the offline check and fallback order
     * apply.
     */
    public static final void showInterstitialAd(Activity activity) {
        Companion.showInterstitialAdIfReady(activity);
    }

    /**
     * Called by showAdIfReady when no app-open ad is cached, or after an ad is dismissed or fails
     * to show. It is not called when an ad is already showing.
     */
    public interface AdCompletionListener {
        void onComplete();
    }


    /**
     * Supplied through registerCallbackExit; onExit runs each time an app-open ad is dismissed.
     */
    public interface ExitCallback {
        void onExit();
    }


}
