/*
 * Checks where start-up leads. Each test builds SplashActivity from a given intent, lets the main
 * looper run, and inspects the intent it started: the target class and the "from" and
 * "shared_link" extras. Preferences written through SharePrefs before the launch choose the route:
 * first run, ads on or off, and per-placement display flags. A text SEND supplies the shared link.
 * Robolectric gives each test a fresh application, so a test that sets no prefs sees the default
 * first-run state.
 */
package com.example.imr.yldownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.example.imr.yldownloader.ads.SharePrefs;
import com.example.imr.yldownloader.ui.LanguagesActivity;
import com.example.imr.yldownloader.ui.MainActivity;
import com.example.imr.yldownloader.ui.MenuActivity;
import com.example.imr.yldownloader.ui.SplashActivity;
import com.example.imr.yldownloader.ui.SplashActivityHolder;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Start-up: ApplicationClass, then the launcher SplashActivity, to the first screen the app opens. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Only sent as SEND text, so its value just has to come back unchanged in the "shared_link"
     * extra.
     */
    private static final String LINK = "https://www.instagram.com/reel/abc123/";

    /**
     * Builds a new SharePrefs over the test Application on each call; the tests rely on values
     * written this way being read by the splash.
     */
    private static SharePrefs prefs() {
        return new SharePrefs(RuntimeEnvironment.getApplication());
    }

    /** Launches the splash, runs config, consent, ads and the 20 s guard; returns the one screen it opened. */
    private static Intent launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // a further start.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A null second start proves the splash opened exactly one screen.
        assertNull("the splash opened a second screen", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return next;
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstLaunchOpensLanguages() {
        Intent next = launch(launcher());
        assertEquals(LanguagesActivity.class.getName(), next.getComponent().getClassName());
        // A launch with no link still gets the "shared_link" extra, as an empty string rather than
        // null.
        assertEquals("splash", next.getStringExtra("from"));
        assertEquals("", next.getStringExtra("shared_link"));
    }

    @Test
    public void secondLaunchOpensMenu() {
        // Passing false clears the first-run mark, so the splash routes to the menu instead of the
        // language picker.
        prefs().isFirstRun(false);
        Intent next = launch(launcher());
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sharedLinkReachesNextScreen() {
        // A SEND of type text/plain with EXTRA_TEXT is the form that carries a link into the app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, LINK);
        assertEquals(LINK, launch(send).getStringExtra("shared_link"));
        prefs().isFirstRun(false);
        // The intent is copied so that the image/png variant below does not change the one already
        // used.
        assertEquals(LINK, launch(new Intent(send)).getStringExtra("shared_link"));
        // A SEND of another type carries no link.
        assertEquals("", launch(new Intent(send).setType("image/png")).getStringExtra("shared_link"));
    }

    @Test
    public void adFreeLaunchGoesToMainAfterTwoSeconds() {
        // Turns ads off, which takes the timed path straight to MainActivity.
        prefs().setShowAds(false);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, LINK);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, send).setup().get();
        // After 1.9 s nothing has been started, so the hand-off waits at least that long.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Back during the wait is ignored: the splash keeps going and does not finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // A further 0.2 s makes 2.1 s in all, past the 2 s mark, so the delayed start has now run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK, next.getStringExtra("shared_link"));
        assertTrue(splash.isFinishing());
    }

    /** Remote config may turn off the resume ad: the splash still opens one screen, once, with or without its own ad. */
    @Test
    public void withoutTheResumeAdTheSplashOpensOneScreen() {
        // The normal launch runs to its end first, and its one started intent is drained so the
        // later checks see only new starts.
        prefs().isFirstRun(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // Setting both the "onresume" and the "splash" placements to 0 switches off both ads
        // before initialization completes again.
        prefs().isDisplay("onresume", 0);
        prefs().isDisplay("splash", 0);
        // Calling the holder's onInitializationComplete directly re-enters the ads-ready path; no
        // idling follows, so the screen must be started at once.
        new SplashActivityHolder(splash).onInitializationComplete(null);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull("the splash opened a second screen", shadowOf(splash).getNextStartedActivity());

        // With the splash ad back on and no app-open manager, the splash takes its own-ad path;
        // after 25 s it still opens exactly one screen.
        prefs().isDisplay("splash", 1);
        splash.setAppOpenManager(null);
        new SplashActivityHolder(splash).onInitializationComplete(null);
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull("the splash opened a second screen", shadowOf(splash).getNextStartedActivity());
    }
}
