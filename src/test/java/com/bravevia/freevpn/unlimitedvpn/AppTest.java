/*
 * Runs the app's Robolectric tests the way a process would. Before each test it starts the
 * lifecycle provider; afterwards it closes every activity opened and detaches the application from
 * ProcessLifecycleOwner. launch runs SplashScreen, takes the Intent it started, and opens
 * MainActivity with that Intent.
 */
package com.bravevia.freevpn.unlimitedvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.bravevia.freevpn.unlimitedvpn.activity.MainActivity;
import com.bravevia.freevpn.unlimitedvpn.activity.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android would: the lifecycle provider, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every controller made by start, all closed in stopProcess.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by launch and kept after the splash controller closes, so tests can still check it, for
     * example isFinishing.
     */
    protected SplashScreen splash;

    @Before
    public void startProcess() {
        // The initializer provider sets up ProcessLifecycleOwner the way app startup does.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Statics outlive a test here, unlike a process.
        MainApplication.AppOpenAdManager.Companion.setAppOpenAd(null);
    }

    /**
     * The ProcessLifecycleOwner outlives a test's application, unlike a process: closes every
     * activity, lets it go to the background and drops this application from it.
     */
    @After
    public void stopProcess() {
        controllers.forEach(ActivityController::close);
        // ProcessLifecycleOwner reports the background only after a delay, so a second is idled
        // before the observer is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(MainApplication.getInstance());
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Runs the work posted during setup before the test inspects the activity.
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches SplashScreen and follows the activity that it starts. */
    protected ActivityController<MainActivity> launch() {
        ActivityController<SplashScreen> started = start(SplashScreen.class, null);
        splash = started.get();
        // Null if the splash started nothing, and MainActivity then starts with no Intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Closed before MainActivity starts, as openMain's finish would end it.
        started.close();
        return start(MainActivity.class, next);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void tap(Activity activity, int id) {
        // performClick runs the listener at once, and idle then runs anything it posted.
        activity.findViewById(id).performClick();
        idle();
    }
}
