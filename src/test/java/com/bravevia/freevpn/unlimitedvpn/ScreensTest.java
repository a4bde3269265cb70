/*
 * Tests the navigation drawer items, the rate-us WebView screen and the data-binding mapper's
 * lookup of the splash layout. Each drawer item is chosen from an open drawer, which must then
 * close. The Intent the item started is then compared by action and data.
 */
package com.bravevia.freevpn.unlimitedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bravevia.freevpn.unlimitedvpn.activity.MainActivity;
import com.bravevia.freevpn.unlimitedvpn.activity.RateUsWebView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import databinding.ActivitySplashScreenBindingImpl;

public class ScreensTest extends AppTest {
    /**
     * computeScroll advances the drawer animation by one step; fifty steps, each followed by
     * idling the looper, let it finish.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            idle();
        }
    }

    @Test
    public void drawerItemsStartTheirIntentsAndClose() {
        MainActivity main = launch().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Each row holds a menu item id, the expected action and the expected data string; share
        // has null data.
        Object[][] items = {
                {R.id.nav_helpus, Intent.ACTION_SENDTO, "mailto:"},
                {R.id.nav_policy, Intent.ACTION_VIEW, main.getString(R.string.privacy_policy_link)},
                {R.id.nav_rate, Intent.ACTION_VIEW, "market://details?id=" + main.getPackageName()},
                {R.id.nav_share, Intent.ACTION_SEND, null},
        };
        for (Object[] item : items) {
            // Reopened on every pass, because each item closes the drawer.
            tap(main, R.id.ib_dower);
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            nav.getMenu().performIdentifierAction((int) item[0], 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent started = shadowOf(main).getNextStartedActivity();
            // Share arrives wrapped in a chooser, so the Intent inside it is the one compared.
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                started = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(item[1], started.getAction());
            assertEquals(item[2], started.getDataString());
        }
    }

    @Test
    public void rateUsShowsItsLink() {
        // The screen takes the URL it loads from the link extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RateUsWebView.class).putExtra("link", "https://example.com/rate");
        WebView web = start(RateUsWebView.class, intent).get().findViewById(R.id.webview_view);
        assertEquals("https://example.com/rate", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void splashLayoutBindsThroughMapperByItsTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View layout = View.inflate(RuntimeEnvironment.getApplication(), R.layout.activity_splash_screen, null);
        // The tag set by inflation matches the layout id, so the mapper returns the concrete
        // splash binding.
        assertTrue(mapper.getDataBinder(null, layout, R.layout.activity_splash_screen) instanceof ActivitySplashScreenBindingImpl);
        assertEquals(R.layout.activity_splash_screen, mapper.getLayoutId("layout/activity_splash_screen_0"));
        layout.setTag("layout/other_0");
        // Once the tag names another layout, the mapper rejects the view for this layout id.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, layout, R.layout.activity_splash_screen));
    }
}
