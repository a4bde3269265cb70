/*
 * Launch activity that inflates its layout through data binding, starts the interstitial preloads
 * and asks the VPN backend to sign in. Either outcome of the sign-in calls openMain, which opens
 * MainActivity and finishes this screen.
 */
package com.bravevia.freevpn.unlimitedvpn.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.bravevia.freevpn.unlimitedvpn.MainApplication;
import com.bravevia.freevpn.unlimitedvpn.R;

import callbacks.CompletionCallback;
import databinding.ActivitySplashScreenBinding;

/**
 * Launcher. Signs in to the VPN backend and preloads the interstitials, then opens the main screen
 * once the sign-in answers.
 */
public class SplashScreen extends AppCompatActivity {
    ActivitySplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        MainApplication.Companion.loadInterstitialAds();
        // The VpnException is dropped, so a failed sign-in opens the main screen exactly as a
        // successful one does.
        MainApplication.vpnSdk.getBackend().login(new CompletionCallback() {
            @Override
            public void complete() {
                openMain();
            }

            @Override
            public void onError(VpnException e) {
                openMain();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish keeps the splash out of the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}
