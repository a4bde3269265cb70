/*
 * Drives the main VPN screen. A tap on the activation card shows an interstitial ad, then toggles
 * the connection: it stops it when the SDK reports CONNECTED and otherwise starts it after a login
 * check. The country card opens the server chooser through serverLauncher; the returned code fills
 * countryCode and countryName, and a live connection is stopped and restarted with it. While the
 * activity is started, SDK state changes reach onVpnStateChanged and onVpnError, and both rebuild
 * the status text, pulsing and flag through updateStatus. SDK failures end in showErrorMessage,
 * which turns known exception types into short toasts.
 */
package com.bravevia.freevpn.unlimitedvpn.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.bravevia.freevpn.unlimitedvpn.MainApplication;
import com.bravevia.freevpn.unlimitedvpn.R;
import com.google.android.material.navigation.NavigationView;

import transport.TransportException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import utils.ActivityLauncher;
import utils.Prefs;

import callbacks.Callback;
import callbacks.CompletionCallback;
import callbacks.VpnListener;

public class MainActivity extends AppCompatActivity implements VpnListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Cleared by updateStatus while the SDK reports a connecting state and set again on IDLE,
     * CONNECTED or PAUSED; onCountryClicked ignores taps while it is false, so the country cannot
     * change mid-connect.
     */
    private boolean actionsEnabled = true;
    /**
     * Lower-case region code such as "us"; it names the flag drawable and is passed as the virtual
     * location in connectVpn. Set in onStart from Prefs and in the chooser result listener, where
     * an empty code is shown as Best Server.
     */
    private String countryCode;
    private String countryName;
    private CardView countrySelectedCard;
    private ImageView countryFlag;
    private TextView countryText;
    private TextView statusText;
    private RelativeLayout activationLayout;
    private CardView activationCard;
    private PulsatorLayout pulsator;
    private ImageView drawerButton;
    /**
     * Built when the activity is constructed and reused for every chooser launch; onCountryClicked
     * installs a new result listener on it each time.
     */
    protected final ActivityLauncher<Intent, ActivityResult> serverLauncher =
            ActivityLauncher.create(this);
    private DrawerLayout drawerLayout;

    Prefs prefs;
    protected static final String TAG = "MainActivity";

    /**
     * Starts a session only when the backend reports a logged-in user. Hydra is the primary
     * transport and the fallback list is tried in its order: hydra, then OpenVPN over TCP, then
     * over UDP. countryCode is read when the config is built, so the country chosen just before
     * the call is the one used.
     */
    private void connectVpn() {
        MainApplication.vpnSdk.getBackend().isLoggedIn(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean status) {
                if (status) {
                    List<String> fallbackOrder = new ArrayList<>();
                    fallbackOrder.add("hydra");
                    fallbackOrder.add("openvpn_tcp");
                    fallbackOrder.add("openvpn_udp");
                    // The DNS rule built from these patterns lets matching domains bypass the
                    // tunnel.
                    List<String> domains = new LinkedList<>();
                    domains.add("*facebook.com");
                    domains.add("*wtfismyip.com");
                    SessionConfig config = new SessionConfig.Builder()
                            .withReason("m_ui")
                            .withTransportFallback(fallbackOrder)
                            .withVirtualLocation(countryCode)
                            .withTransport("hydra")
                            .addDnsRule(TrafficRule.Builder.bypass()
                                    .fromDomains(domains))
                            .build();
                    // This callback only toasts; the status display changes separately through
                    // onVpnStateChanged.
                    UnifiedSDK.getInstance().getVPN().start(config, new CompletionCallback() {
                        @Override
                        public void complete() {
                            Toast.makeText(MainActivity.this,"VPN Connected",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(VpnException e) {
                            showErrorMessage(e);
                        }
                    });


                } else {
                    // A logged-out result only shows a toast; no login is attempted here.
                    Toast.makeText(MainActivity.this,"Restart VPN",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VpnException e) {
                Log.d("jordan", String.valueOf(e.getMessage()));
                showErrorMessage(e);
            }
        });
    }


    /**
     * Stops the session with the same "m_ui" reason string used when starting; the screen follows
     * through the state listener, not this callback.
     */
    private void disconnectVpn() {
        MainApplication.vpnSdk.getVPN().stop("m_ui", new CompletionCallback() {
            @Override
            public void complete() {
                Toast.makeText(MainActivity.this,"VPN Disconnect",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(VpnException e) {
                showErrorMessage(e);
            }
        });
    }

    /**
     * The ad is requested before the toggle, and checkVpnStatus chooses connect or disconnect from
     * the SDK's current state rather than from any field here.
     */
    private void onActivationClicked(View v) {
        MainApplication.showInterstitialAd(this);
        checkVpnStatus();
    }

    /**
     * Opens the chooser only for a logged-in user and only while actionsEnabled is true; a
     * logged-out user gets a toast, and a tap during a connecting state does nothing.
     */
    private void onCountryClicked(View v) {
        MainApplication.vpnSdk.getBackend().isLoggedIn(new Callback<Boolean>() {
            @Override
            public void onError(VpnException e) {
                showErrorMessage(e);
            }

            @Override
            public void onSuccess(Boolean status) {
                if (actionsEnabled) {
                    if (status) {
                        Intent intent = new Intent(MainActivity.this, ChooseServerActivity.class);
                        serverLauncher.launch(intent);

                        MainApplication.showInterstitialAd(MainActivity.this);

                        serverLauncher.setResultListener(result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                // The chooser's code is lowercased so it matches drawable names;
                                // for example "DE" becomes "de", loads drawable/de, and Locale
                                // supplies a display name such as Germany.
                                final String myCountryData = result.getData().getStringExtra("My_Country_data").toLowerCase();
                                System.out.println("mycountrydatais " +myCountryData);
                                Locale loc = new Locale("", myCountryData);
                                // An empty code stands for the best-server entry and shows the
                                // earth drawable, since a Locale with an empty region has an empty
                                // display name.
                                if  (myCountryData.equals("")){
                                    countryText.setText("Best Server");
                                    int resId = getResources().getIdentifier("drawable/" + "earth", "drawable", getPackageName());
                                    countryFlag.setImageResource(resId);
                                }else {
                                    countryText.setText(loc.getDisplayCountry());
                                    int resId = getResources().getIdentifier("drawable/" + myCountryData, "drawable", getPackageName());
                                    countryFlag.setImageResource(resId);
                                }

                                // Both fields are set even for the empty code, leaving countryName
                                // empty and countryCode "" for the next connect.
                                countryName = loc.getDisplayCountry();
                                countryCode = myCountryData;

                                // Refreshes the status and flag from the new fields before any
                                // reconnect starts.
                                updateStatus();

                                // A running connection is restarted with the newly chosen country
                                UnifiedSDK.getVpnState(new Callback<VPNState>() {
                                    @Override
                                    public void onError(VpnException e) {
                                        showErrorMessage(e);
                                    }

                                    @Override
                                    public void onSuccess(VPNState status) {
                                        // Only a CONNECTED session is restarted; in any other
                                        // state the new country waits for the next activation tap.
                                        if (status == VPNState.CONNECTED) {
                                            showToast("Reconnecting to VPN with ");
                                            statusText.setText("Reconnecting to VPN");
                                            // connectVpn runs from the stop callback, so the new
                                            // session starts only after the old one has stopped.
                                            MainApplication.vpnSdk.getVPN().stop("m_ui", new CompletionCallback() {
                                                @Override
                                                public void complete() {
                                                    connectVpn();
                                                }

                                                @Override
                                                public void onError(VpnException e) {
                                                    // On a failed disconnect a connect is still
                                                    // attempted, with the newly chosen country.
                                                    connectVpn();
                                                    showErrorMessage(e);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });

                    } else {
                        showToast("Login please");
                    }
                }
            }
        });
    }

    private void openDrawer(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void setupClickListeners() {
        activationCard.setOnClickListener(this::onActivationClicked);
        countrySelectedCard.setOnClickListener(this::onCountryClicked);
        drawerButton.setOnClickListener(this::openDrawer);
    }

    /**
     * The toggle gets no toolbar and zero string ids; it only follows drawer events and syncs its
     * state, while drawerButton opens the drawer through openDrawer.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, null, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes separate asynchronous SDK calls, each updating its own part of the screen. The first
     * sets the status text, background and pulsing from the VPN state. The last refreshes the
     * country name and flag. It runs on every state change and error, and after a country is
     * picked.
     */
    private void updateStatus() {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void onSuccess(VPNState vpnState) {
                // IDLE, CONNECTED and PAUSED break out of the switch so actionsEnabled is set true
                // below; the connecting states return early instead.
                switch (vpnState) {
                    case IDLE:
                        pulsator.stop();
                        statusText.setText("Not Connected");
                        activationLayout.setBackground(getResources().getDrawable(R.drawable.activation_disable_bg));
                        break;
                    // the connecting states fall through and end in the last one
                    case CONNECTING_VPN:
                        // Whichever connecting state arrives, the label ends as "Connecting VPN"
                        // with the pulsator running, because each case runs into the next.
                        statusText.setText("Checking VPN");
                        activationLayout.setClickable(false);
                        activationLayout.setBackground(getResources().getDrawable(R.drawable.activation_bg));
                        actionsEnabled = false;

                    case CONNECTING_CREDENTIALS:
                        statusText.setText("Checking Credentials");
                        actionsEnabled = false;

                    case CONNECTING_PERMISSIONS:
                        statusText.setText("Connecting VPN");
                        actionsEnabled = false;
                        pulsator.start();

                        // Returning here skips the reset of actionsEnabled below, so country taps
                        // stay blocked until a settled state arrives.
                        return;
                    case CONNECTED:
                        pulsator.stop();
                        statusText.setText("Connected");
                        activationLayout.setBackground(getResources().getDrawable(R.drawable.activation_bg));

                        break;
                    case PAUSED:
                        statusText.setText("Paused");
                        activationLayout.setBackground(getResources().getDrawable(R.drawable.activation_bg));

                        break;
                    // Any other state leaves text, background and actionsEnabled as they were.
                    default:
                        return;

                }

                actionsEnabled = true;


            }

            // A failed state query shows a retry message and makes the activation layout clickable
            // again, undoing setClickable(false) from the connecting case.
            @Override
            public void onError(VpnException e) {
                pulsator.stop();
                activationLayout.setClickable(true);
                statusText.setText("VPN can't connect, please try again..");
                activationLayout.setBackground(getResources().getDrawable(R.drawable.activation_disable_bg));
            }
        });

        MainApplication.vpnSdk.getBackend().isLoggedIn(new Callback<Boolean>() {
            @Override
            public void onError(VpnException e) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {

            }
        });

        // For a connected session, session info is requested, but both outcomes show the stored
        // countryName and countryCode; any other state shows them directly. A null name appears as
        // UNKNOWN, and each update is posted to the main thread with runOnUiThread.
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void onError(VpnException e) {
                // If the state cannot be read, the card falls back to the generic prompt and the
                // placeholder flag.
                countryText.setText("Select a country");
                countryFlag.setImageDrawable(getResources().getDrawable(R.drawable.select_flag_image));
            }
            @Override
            public void onSuccess(VPNState status) {
                if (status == VPNState.CONNECTED) {
                    UnifiedSDK.getStatus(new Callback<SessionInfo>() {
                        @Override
                        public void onError(VpnException e) {
                            runOnUiThread(() -> updateCountry());
                        }

                        @Override
                        public void onSuccess(SessionInfo sessionInfo) {
                            runOnUiThread(() -> refreshCountry());
                        }

                        private void updateCountry() {
                            countryText.setText(countryName != null ? countryName : "UNKNOWN");
                            countryFlag.setImageResource(getResources().getIdentifier("drawable/" + countryCode, "drawable", getPackageName()));
                        }

                        private void refreshCountry() {
                            countryText.setText(countryName != null ? countryName : "UNKNOWN");
                            countryFlag.setImageResource(getResources().getIdentifier("drawable/" + countryCode, "drawable", getPackageName()));
                        }
                    });
                } else {
                    runOnUiThread(() -> showCountry());
                }
            }
            private void showCountry() {
                countryText.setText(countryName != null ? countryName : "UNKNOWN");
                countryFlag.setImageResource(getResources().getIdentifier("drawable/" + countryCode, "drawable", getPackageName()));
            }
        });
    }

    /**
     * Only CONNECTED leads to disconnect; every other state, including connecting or paused,
     * starts a new connection.
     */
    private void checkVpnStatus() {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void onSuccess(VPNState vpnState) {
                if (vpnState == VPNState.CONNECTED) {
                    disconnectVpn();
                } else {
                    connectVpn();
                }
            }

            @Override
            public void onError(VpnException e) {
                Toast.makeText(MainActivity.this,"VPN Check failed",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs the layout set by setContentView; it also hands the banner container to the
     * application to show a banner ad.
     */
    private void findViews() {
        LinearLayout bannerLayout = findViewById(R.id.banner_container);
        countrySelectedCard = findViewById(R.id.cv_country_selected);
        countryFlag = findViewById(R.id.ib_country_flag);
        countryText = findViewById(R.id.txt_country);
        statusText = findViewById(R.id.txt_status);
        activationLayout = findViewById(R.id.rl_activation);
        activationCard = findViewById(R.id.cv_activation);
        pulsator = findViewById(R.id.pulsator);
        drawerButton = findViewById(R.id.ib_dower);
        MainApplication.showBannerAd(bannerLayout);
    }

    /**
     * Called only while registered, between onStart and onStop, so a stopped activity gets no
     * updates.
     */
    @Override
    public void onVpnStateChanged(VPNState state) {
        updateStatus();
    }

    @Override
    public void onVpnError(VpnException e) {
        updateStatus();
        showErrorMessage(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found before listeners and the drawer are wired to them, and prefs exists
        // before the ad-count log reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new Prefs(this);
        findViews();
        setupClickListeners();
        setupDrawer();
        Log.d("AdCount","mainActivity count is "+prefs.getAdCount());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restore the last chosen country
        Prefs prefs = new Prefs(this);
        // A null map leaves countryName and countryCode as they were.
        Map<String, String> temp = prefs.getMap(Prefs.PREF_NAME);
        if (temp != null) {
            // Concatenating with "" turns a missing entry into text, so Locale always gets a
            // non-null region; Locale normalises the region and it is then lowercased, so a stored
            // "US" gives countryCode "us".
            String name = "" + temp.get(Prefs.COUNTRY_KEY);
            Locale loc = new Locale("", name);
            countryName = loc.getDisplayCountry();
            countryCode = loc.getCountry().toLowerCase();
        }
        // Paired with the UnifiedSDK.removeVpnListener(this) call in onStop, so the two stay balanced across start and
        // stop.
        UnifiedSDK.addVpnListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UnifiedSDK.removeVpnListener(this);
    }



    /**
     * Handles four drawer items: help opens a mail chooser, policy opens the link from string
     * resources, rate opens the store page, and share sends text. The drawer is closed and true
     * returned for every item, including ones with no branch.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

         if (id == R.id.nav_helpus) {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; recipient,
            // subject and body travel as extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            String[] to = {"feedback@mail.example"};
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Improve Comments");
            intent.putExtra(Intent.EXTRA_TEXT, "message body");

            try {
                startActivity(Intent.createChooser(intent, "send mail"));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(this, "No mail app found!!!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Unexpected Error!!!", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_policy) {
            try {
                String url = getResources().getString(R.string.privacy_policy_link);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No application found to handle this", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_rate) {
            final String appName = getPackageName();
            try {
                // The market: scheme needs a store app; if none handles it, the same listing opens
                // as a web page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
            }
        } else if (id == R.id.nav_share) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");   //If you want to share a simple text
                String sub = "share app";
                intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                String body = "I'm using this Free VPN App, it's provide all servers free " +
                        "https://play.google.com/store/apps/details?id=com.bravevia.freevpn.unlimitedvpn";
                intent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Maps an exception to a toast by its type. NetworkRelatedException is tested first, so it
     * keeps its own message even if it also extends VpnException. Within VpnException, the
     * permission and transport subtypes come before the generic message. Transport errors have two
     * codes with their own text and a generic message otherwise. Partner API errors are mapped by
     * their content string, and any other Throwable is only logged.
     */
    public void showErrorMessage(Throwable requestError) {
        Log.w(TAG, requestError);
        String str;
        if (requestError instanceof NetworkRelatedException) {
            str = "Check internet connection";
        } else if (requestError instanceof VpnException) {
            if (requestError instanceof VpnPermissionRevokedException) {
                str = "User revoked vpn permissions";
            } else if (requestError instanceof VpnPermissionDeniedException) {
                str = "User canceled to grant vpn permissions";
            } else if (requestError instanceof TransportException) {
                TransportException e = (TransportException) requestError;
                if (e.getCode() == 181) {
                    str = "Connection with vpn server was lost";
                } else if (e.getCode() == 191) {
                    str = "Client traffic exceeded";
                } else {
                    str = "Error in VPN transport";
                }
            } else {
                str = "Error in VPN Service";
            }
        } else if (requestError instanceof PartnerApiException) {
            PartnerApiException partnerApiException = (PartnerApiException) requestError;
            switch (partnerApiException.getContent()) {
                case "TRAFFIC_EXCEED":
                    str = "Server unavailable";
                    break;
                case "NOT_AUTHORIZED":
                    str = "User unauthorized";
                    break;
                default:
                    str = "Other error. Check PartnerApiException constants";
                    break;
            }
        } else {
            return;
        }
        showToast(str);
    }
}
