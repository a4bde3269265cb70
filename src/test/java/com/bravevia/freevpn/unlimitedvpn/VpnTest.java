/*
 * Tests the VPN flow on the main screen: connecting and disconnecting with the activation card,
 * restoring a saved country, and picking a server, including while connected. It also covers the
 * login requirement and the toast shown for each kind of error. Countries are seeded through Prefs
 * before launch, and the chooser's result is handed to MainActivity by hand.
 */
package com.bravevia.freevpn.unlimitedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.bravevia.freevpn.unlimitedvpn.activity.ChooseServerActivity;
import com.bravevia.freevpn.unlimitedvpn.activity.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import transport.TransportException;
import utils.Prefs;

public class VpnTest extends AppTest {
    /**
     * Saves the code under COUNTRY_KEY in the PREF_NAME file, the same place
     * pickedServerIsSavedAndShown reads back.
     */
    private static void saveCountry(String code) {
        new Prefs(RuntimeEnvironment.getApplication()).saveMap(Collections.singletonMap(Prefs.COUNTRY_KEY, code));
    }

    private static int flag(Activity activity, int id) {
        // The resource id the flag drawable was created from, compared with an R.drawable entry.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapConnects() {
        MainActivity main = launch().get();
        tap(main, R.id.cv_activation);
        assertEquals("Connected", text(main, R.id.txt_status));
        assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedCountryThatTheBackendLacksFailsToConnect() {
        // A saved code the backend does not offer: the connect fails, with the generic
        // VpnException message from eachErrorShowsItsMessage.
        saveCountry("ZZ");
        MainActivity main = launch().get();
        tap(main, R.id.cv_activation);
        assertEquals("Not Connected", text(main, R.id.txt_status));
        assertEquals("Error in VPN Service", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondTapDisconnects() {
        MainActivity main = launch().get();
        tap(main, R.id.cv_activation);
        // A second tap on the same card switches back to disconnected.
        tap(main, R.id.cv_activation);
        assertEquals("Not Connected", text(main, R.id.txt_status));
        assertEquals("VPN Disconnect", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedCountryIsRestoredOnStart() {
        saveCountry("FR");
        MainActivity main = launch().get();
        assertEquals("France", text(main, R.id.txt_country));
        // The saved code FR should select the lowercase drawable fr and the name France.
        assertEquals(R.drawable.fr, flag(main, R.id.ib_country_flag));
    }

    /** Opens the server list from the main screen and picks its row. */
    private Intent pick(MainActivity main, int row) {
        tap(main, R.id.cv_country_selected);
        // The country card starts the chooser for a result, so it is read with
        // getNextStartedActivityForResult.
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        ChooseServerActivity chooser = start(ChooseServerActivity.class, launched).get();
        RecyclerView list = chooser.findViewById(R.id.server_list);
        // Measuring and laying out the list makes RecyclerView create its rows, so getChildAt has
        // views to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(7, list.getAdapter().getItemCount());
        // findViewById on the chooser returns the first tv_country, which belongs to row 0.
        assertEquals("Best Server", text((Activity) list.getChildAt(0).getContext(), R.id.tv_country));
        // The click reaches the adapter's listener, and the chooser ends with RESULT_OK and the
        // picked code.
        list.getChildAt(row).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        // Robolectric does not pass results between activities, so the chooser's result is
        // delivered to MainActivity here.
        shadowOf(main).receiveResult(launched, Activity.RESULT_OK, result);
        idle();
        return result;
    }

    @Test
    public void pickedServerIsSavedAndShown() {
        MainActivity main = launch().get();
        // Row 3 gives DE and row 1, below, gives the United States.
        assertEquals("DE", pick(main, 3).getStringExtra("My_Country_data"));
        assertEquals("DE", new Prefs(main).getMap(Prefs.PREF_NAME).get(Prefs.COUNTRY_KEY));
        assertEquals("Germany", text(main, R.id.txt_country));
        assertEquals(R.drawable.de, flag(main, R.id.ib_country_flag));
    }

    @Test
    public void pickWhileConnectedReconnects() {
        MainActivity main = launch().get();
        tap(main, R.id.cv_activation);
        pick(main, 1);
        assertTrue(ShadowToast.showedToast("Reconnecting to VPN with "));
        assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());
        assertEquals("Connected", text(main, R.id.txt_status));
        assertEquals("United States", text(main, R.id.txt_country));
    }

    @Test
    public void countryTapWithoutSignInAsksForLogin() {
        // Started directly, skipping the splash and its sign-in.
        MainActivity main = start(MainActivity.class, null).get();
        tap(main, R.id.cv_country_selected);
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachErrorShowsItsMessage() {
        MainActivity main = launch().get();
        // TransportException codes 181 and 191 have their own messages; any other code gets the
        // generic transport one.
        Object[][] cases = {
                {new NetworkRelatedException("offline"), "Check internet connection"},
                {new VpnPermissionRevokedException("revoked"), "User revoked vpn permissions"},
                {new VpnPermissionDeniedException("denied"), "User canceled to grant vpn permissions"},
                {new TransportException(181, "lost"), "Connection with vpn server was lost"},
                {new TransportException(191, "traffic"), "Client traffic exceeded"},
                {new TransportException(1, "other"), "Error in VPN transport"},
                {new VpnException("vpn"), "Error in VPN Service"},
                {new PartnerApiException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new PartnerApiException("NOT_AUTHORIZED"), "User unauthorized"},
                {new PartnerApiException("OTHER"), "Other error. Check PartnerApiException constants"},
        };
        for (Object[] c : cases) {
            main.showErrorMessage((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        int shown = ShadowToast.shownToastCount();
        // An exception of none of these kinds shows no toast, so the count stays the same.
        main.showErrorMessage(new IllegalStateException());
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
