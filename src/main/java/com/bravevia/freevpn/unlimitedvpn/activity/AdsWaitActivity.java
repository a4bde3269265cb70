/*
 * Shows a waiting screen that closes when the app signals exit. onCreate registers the activity
 * with the application and, when an app-open ad exists, with that ad. onExit then calls finish,
 * which plays the slide-down exit animation.
 */
package com.bravevia.freevpn.unlimitedvpn.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravevia.freevpn.unlimitedvpn.MainApplication;
import com.bravevia.freevpn.unlimitedvpn.R;

public class AdsWaitActivity extends AppCompatActivity implements MainApplication.ExitCallback {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_wait);
        MainApplication.Companion.registerCallbackExit(this);
        if (MainApplication.AppOpenAdManager.Companion.getAppOpenAd()!=null)
            MainApplication.AppOpenAdManager.Companion.getAppOpenAd().setExitCallback(this);
    }

    @Override
    public void onExit() {
        finish();
    }
}
