/*
 * Robolectric tests that start the app's screens while no ad request fills, and check that the ad
 * paths end without an ad while the screen goes on: banner and native areas keep their ad label,
 * interstitial and rewarded taps still open their target screen, and the app-open manager fetches
 * on each return to the foreground. The showAds flag in SharePrefs is shared between tests and
 * screens: after setShowAds(false) the ad labels are hidden and the ad steps are skipped. Screens
 * are started through one helper, and the screen each one opens is read back from its shadow.
 */
package com.example.imr.yldownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.example.imr.yldownloader.ads.AppOpenManager;
import com.example.imr.yldownloader.ads.ApplicationClass;
import com.example.imr.yldownloader.ads.BannerAdLoadListener;
import com.example.imr.yldownloader.ads.CenteredAdListener;
import com.example.imr.yldownloader.ads.CenteredAdLoadListener;
import com.example.imr.yldownloader.ads.CenteredRelativeAdListener;
import com.example.imr.yldownloader.ads.SharePrefs;
import com.example.imr.yldownloader.ui.InstagramWebActivity;
import com.example.imr.yldownloader.ui.MainActivity;
import com.example.imr.yldownloader.ui.MenuActivity;
import com.example.imr.yldownloader.ui.URLActivity;
import com.example.imr.yldownloader.ui.VideoPlayerActivity;
import com.example.imr.yldownloader.ui.WebViewDownloaderActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Ads against the no-fill stand-in: every ad path ends without an ad and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Builds a new SharePrefs on the application each time; the tests rely on a value written
     * through it being seen by any activity started afterwards.
     */
    private static SharePrefs prefs() {
        return new SharePrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * POST_NOTIFICATIONS is granted before the activity is built, so a screen that checks it
     * during start-up finds it granted. setup() runs create, start and resume, and idling the main
     * looper for a second lets the posted no-fill ad callbacks run before any assert.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees only a screen
     * opened after it; null fails with "no screen opened".
     */
    private static void next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Throws ClassCastException if the view with that id is not a ViewGroup.
     */
    private static int children(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    @Test
    public void bannersAndNativeKeepTheirEmptyAdAreaOnNoFillAndHideItWhenAdsAreOff() {
        // An image path (isVideo false) keeps the player from needing a real video; after no fill
        // its banner container holds exactly one child and tvAdArea stays visible.
        Intent image = new Intent().putExtra("path", "/x/pic.jpg").putExtra("isVideo", false);
        VideoPlayerActivity player = start(VideoPlayerActivity.class, image);
        assertEquals(1, children(player, R.id.rlAdmobBanner));
        assertEquals(View.VISIBLE, player.findViewById(R.id.tvAdArea).getVisibility());
        // Stores 1 under "homescreen" before MainActivity starts, because the home screen reads
        // that value when it sets up its ads.
        prefs().isDisplay("homescreen", 1);
        MainActivity main = start(MainActivity.class, new Intent());
        assertEquals(1, children(main, R.id.rlAdmobBanner));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvAdArea).getVisibility());
        MenuActivity menu = start(MenuActivity.class, new Intent());
        // The menu's native frame stays empty after no fill, yet its tvAdArea label is still
        // shown.
        assertEquals(0, children(menu, R.id.frameLayout));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tvAdArea).getVisibility());

        // From here the ads are off: each screen hides tvAdArea, while the player's banner
        // container still has its one child.
        prefs().setShowAds(false);
        player = start(VideoPlayerActivity.class, image);
        assertEquals(View.GONE, player.findViewById(R.id.tvAdArea).getVisibility());
        assertEquals(1, children(player, R.id.rlAdmobBanner));
        main = start(MainActivity.class, new Intent());
        assertEquals(View.GONE, main.findViewById(R.id.tvAdArea).getVisibility());
        prefs().isDisplay("video_downloader", 1);
        URLActivity url = start(URLActivity.class, new Intent().putExtra("key", "Vimeo"));
        assertEquals(View.GONE, url.findViewById(R.id.tvAdArea).getVisibility());
    }

    /** A banner that refreshes loads into the same view again; it stays the layout's one child. */
    @Test
    public void refreshedBannerStaysTheLayoutsOnlyChild() {
        MenuActivity menu = start(MenuActivity.class, new Intent());
        RelativeLayout layout = new RelativeLayout(menu);
        AdView banner = new AdView(menu);
        // Two of the listeners take the banner through a Ref.ObjectRef holder instead of directly,
        // so the holder is filled with the same AdView.
        Ref.ObjectRef<AdView> holder = new Ref.ObjectRef<>();
        holder.element = banner;
        AdListener[] listeners = {new BannerAdLoadListener(layout, banner), new CenteredAdListener(layout, banner),
                new CenteredAdLoadListener(layout, holder), new CenteredRelativeAdListener(layout, holder)};
        // The same layout is shared by all four listeners and each gets onAdLoaded twice; after
        // each pair the layout must still hold only that banner, so no listener adds it a second
        // time, even when another listener already placed it.
        for (AdListener listener : listeners) {
            listener.onAdLoaded();
            listener.onAdLoaded();
            assertEquals(1, layout.getChildCount());
            assertEquals(banner, layout.getChildAt(0));
        }
    }

    @Test
    public void siteTileBehindInterstitialStillOpensItsScreenAfterNoFill() {
        MainActivity main = start(MainActivity.class, new Intent());
        // setFirstClick(true) makes the next tile tap go through the interstitial path, which
        // first shows a wait dialog.
        main.setFirstClick(true);
        main.findViewById(R.id.lLFacebook).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Idling lets the interstitial fail with no fill; the tap must then still open
        // URLActivity, close the wait dialog and clear firstClick, so the second tap opens
        // URLActivity again.
        ShadowLooper.idleMainLooper();
        next(main, URLActivity.class);
        assertFalse(wait.isShowing());
        assertFalse(main.isFirstClick());
        main.findViewById(R.id.lLFacebook).performClick();
        next(main, URLActivity.class);
    }

    @Test
    public void rewardedTileFallsBackToItsBrowserAndIsSkippedWhenAdsAreOff() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The Instagram tile opens nothing at once; it shows the reward dialog and waits for
        // btnWatchAd.
        main.findViewById(R.id.lLInstagram).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getRewardDialog().isShowing());
        main.getRewardDialog().findViewById(R.id.btnWatchAd).performClick();
        // After the rewarded ad fails, InstagramWebActivity still opens, both dialogs are closed
        // and isOneHour stays false, since no reward was earned.
        ShadowLooper.idleMainLooper();
        next(main, InstagramWebActivity.class);
        assertFalse(main.getRewardDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs().isOneHour());

        // With ads off, the Twitter tile opens its browser at once, and getRewardDialog returns
        // the same object as before, so no new reward dialog was built.
        prefs().setShowAds(false);
        Dialog shown = main.getRewardDialog();
        main.findViewById(R.id.lLTwitter).performClick();
        next(main, WebViewDownloaderActivity.class);
        assertEquals(shown, main.getRewardDialog());
    }

    @Test
    public void appOpenFetchesOnEachForegroundEndsWithoutAdAndNothingWhenAdsAreOff() {
        // Running the androidx startup provider initialises ProcessLifecycleOwner, which the
        // app-open manager follows; without it the process state would not reach RESUMED.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.example.imr.yldownloader.androidx-startup");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        assertEquals(Lifecycle.State.RESUMED, process.getCurrentState());
        AppOpenManager manager = new AppOpenManager(ApplicationClass.mAppInstance);
        // A load callback being present means a fetch was started for this foreground.
        Object first = manager.getLoadCallback();
        assertNotNull("ON_START did not fetch", first);
        screen.pause().stop();
        // The process lifecycle reports the stop only after a short delay, so the looper is idled
        // a second before the state is checked as CREATED.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Lifecycle.State.CREATED, process.getCurrentState());
        // Logs are cleared so that the no-fill message checked below can only come from the second
        // fetch.
        ShadowLog.clear();
        screen.restart().start().resume();
        // A new callback object, compared by identity, shows that a fresh fetch started when the
        // screen came back.
        assertTrue("foreground did not fetch again", first != manager.getLoadCallback());
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("onAdFailedToLoad: No fill.")));
        assertNull(manager.getAppOpenAd());
        assertFalse(screen.get().isFinishing());
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        prefs().setShowAds(false);
        // A manager made while showAds is false starts no fetch, so its load callback stays null.
        assertNull(new AppOpenManager(ApplicationClass.mAppInstance).getLoadCallback());
    }
}
