/*
 * Starts the languages, walkthrough, menu and settings activities on their own under Robolectric.
 * Each test checks which activity a control or back press starts, the extras it passes on, and
 * what it writes to SharePrefs. Preferences persist for the whole test, so ad and display flags
 * are set before starting the screen that reads them. Delayed steps such as ad dialogs and
 * overlays run only once the main looper is advanced by a stated amount of fake time.
 */
package com.example.imr.yldownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.imr.yldownloader.ads.SharePrefs;
import com.example.imr.yldownloader.ui.HowToUseActivity;
import com.example.imr.yldownloader.ui.LanguagesActivity;
import com.example.imr.yldownloader.ui.MainActivity;
import com.example.imr.yldownloader.ui.MenuActivity;
import com.example.imr.yldownloader.ui.SettingActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Languages, walkthrough, menu and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Travels as the "shared_link" extra from screen to screen and must come out unchanged.
     */
    private static final String LINK = "https://x.com/user/status/42";

    private static SharePrefs prefs() {
        return new SharePrefs(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass fills in the component, so callers pass a bare intent holding only extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Unlike MainTest's helper this does not check for null, so a missing start fails with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the row at position, then Next, and lets the press animation end. */
    private static void choose(LanguagesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        // The list is measured and laid out by hand so the RecyclerView binds its rows; otherwise
        // findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        click(activity, R.id.btnNext);
    }

    @Test
    public void choosingArabicSavesItAndNextScreenSpeaksIt() {
        // From the splash origin the back icon is hidden. Choosing row 1 saves "ar" at position 1,
        // clears the first-run flag, finishes, and starts the walkthrough with the link.
        LanguagesActivity languages = start(LanguagesActivity.class, new Intent().putExtra("from", "splash").putExtra("shared_link", LINK));
        assertEquals(View.GONE, languages.findViewById(R.id.ivBack).getVisibility());
        choose(languages, 1);
        assertEquals("ar", prefs().getLocaleLanguageCode());
        assertEquals(1, prefs().getLocaleLanguagePosition());
        assertFalse(prefs().isFirstRun());
        assertTrue(languages.isFinishing());
        Intent intent = next(languages, HowToUseActivity.class);
        assertEquals(LINK, intent.getStringExtra("shared_link"));
        HowToUseActivity walk = start(HowToUseActivity.class, intent);
        // The walkthrough started next shows its Next label in the language just saved.
        assertEquals("التالي", ((Button) walk.findViewById(R.id.btnNext)).getText().toString());
        // Reopened from settings, the list ticks the saved row and leaves back to settings.
        LanguagesActivity again = start(LanguagesActivity.class, new Intent().putExtra("from", "setting"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivBack).getVisibility());
        // From settings the back icon is shown and rotated 180 degrees. Choosing row 0 saves "en"
        // and returns to settings with languageChanged set to true.
        assertEquals(180f, again.findViewById(R.id.ivBack).getRotation(), 0f);
        choose(again, 0);
        assertEquals("en", prefs().getLocaleLanguageCode());
        assertTrue(next(again, SettingActivity.class).getBooleanExtra("languageChanged", false));
    }

    @Test
    public void languageRoutesByOrigin() {
        // With onboarding at 0, back from the splash origin goes to the menu; with
        // download_animation at 0, choosing row 2 saves "de" and goes to the main screen.
        prefs().isDisplay("onboarding", 0);
        LanguagesActivity splash = start(LanguagesActivity.class, new Intent().putExtra("from", "splash"));
        splash.onBackPressed();
        next(splash, MenuActivity.class);
        prefs().isDisplay("download_animation", 0);
        choose(splash, 2);
        assertEquals("de", prefs().getLocaleLanguageCode());
        next(splash, MainActivity.class);
        // From the drawer origin, both the back icon and a choice lead to the main screen, and the
        // choice finishes the list.
        LanguagesActivity drawer = start(LanguagesActivity.class, new Intent().putExtra("from", "drawer"));
        drawer.findViewById(R.id.ivBack).performClick();
        next(drawer, MainActivity.class);
        choose(drawer, 0);
        next(drawer, MainActivity.class);
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void walkthroughNextWalksFivePagesThenMenuThroughAd() {
        HowToUseActivity walk = start(HowToUseActivity.class, new Intent().putExtra("shared_link", LINK));
        Button button = walk.findViewById(R.id.btnNext);
        // Four Next taps move through pages 1 to 4, after which the button reads get_started.
        for (int page = 1; page <= 4; page++) {
            click(walk, R.id.btnNext);
            assertEquals(page, walk.getViewPager().getCurrentItem());
        }
        assertEquals(walk.getString(R.string.get_started), button.getText().toString());
        assertNull(shadowOf(walk).getNextStartedActivity());
        // The last tap starts nothing at once; only after 1500 ms of fake time does the menu start
        // with the link and the walkthrough finish.
        button.performClick();
        assertNull(shadowOf(walk).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(LINK, next(walk, MenuActivity.class).getStringExtra("shared_link"));
        assertTrue(walk.isFinishing());
    }

    @Test
    public void walkthroughBackAdvancesAndLeavesForMainWhenAnimationOff() {
        prefs().setShowAds(false);
        prefs().isDisplay("download_animation", 0);
        HowToUseActivity walk = start(HowToUseActivity.class, new Intent().putExtra("shared_link", LINK));
        // With ads off and animation at 0, the first four back presses turn pages instead of
        // leaving; the fifth starts the main screen with the link.
        for (int page = 0; page < 4; page++) {
            walk.onBackPressed();
        }
        assertEquals(4, walk.getViewPager().getCurrentItem());
        walk.onBackPressed();
        assertEquals(LINK, next(walk, MainActivity.class).getStringExtra("shared_link"));
    }

    @Test
    public void menuButtonsCarryTheSharedLink() {
        MenuActivity menu = start(MenuActivity.class, new Intent().putExtra("shared_link", LINK));
        // Settings opens over the menu, while download finishes the menu; both pass the link
        // along.
        click(menu, R.id.btnSetting);
        assertEquals(LINK, next(menu, SettingActivity.class).getStringExtra("shared_link"));
        assertFalse(menu.isFinishing());
        click(menu, R.id.btnDownload);
        assertEquals(LINK, next(menu, MainActivity.class).getStringExtra("shared_link"));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuBackWaitsForTheOverlay() {
        // With ads off the ad area is hidden. The first back starts nothing, and after three
        // seconds the overlay is gone and back leads to the main screen.
        prefs().setShowAds(false);
        MenuActivity menu = start(MenuActivity.class, new Intent().putExtra("shared_link", LINK));
        assertEquals(View.GONE, menu.findViewById(R.id.tvAdArea).getVisibility());
        menu.onBackPressed();
        assertNull(shadowOf(menu).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, menu.findViewById(R.id.llProgress).getVisibility());
        menu.onBackPressed();
        assertEquals(LINK, next(menu, MainActivity.class).getStringExtra("shared_link"));
    }

    @Test
    public void settingsControlsStartTheirIntents() {
        SettingActivity settings = start(SettingActivity.class, new Intent());
        String store = "play.google.com/store/apps/details?id=" + settings.getPackageName();
        // Each row starts its own intent. How-to-use keeps settings open, while languages passes
        // "from"="setting" and finishes it.
        click(settings, R.id.rlShare);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(settings.getString(R.string.appname), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + store));
        click(settings, R.id.rlRateUs);
        assertView(settings, "http://" + store);
        click(settings, R.id.rlMoreApps);
        assertView(settings, "https://play.google.com/store/apps/developer?id=Example+Studio");
        click(settings, R.id.rlPrivacyPolicy);
        assertView(settings, "https://sites.google.com/view/examplestudioprivacy/home");
        click(settings, R.id.btnYoutube);
        assertView(settings, "https://www.youtube.com/@ExampleStudio/shorts");
        click(settings, R.id.rlHowToUse);
        next(settings, HowToUseActivity.class);
        assertFalse(settings.isFinishing());
        click(settings, R.id.rlLanguages);
        assertEquals("setting", next(settings, LanguagesActivity.class).getStringExtra("from"));
        assertTrue(settings.isFinishing());
    }

    /**
     * Takes the next started intent and checks it is a VIEW of exactly url.
     */
    private static void assertView(Activity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void mobileDataSwitchShowsAndSavesThePreference() {
        // The switch starts from the saved value, and each click flips the saved preference.
        prefs().setMobileData(true);
        SettingActivity settings = start(SettingActivity.class, new Intent());
        SwitchCompat data = settings.findViewById(R.id.dataSwitch);
        assertTrue(data.isChecked());
        data.performClick();
        assertFalse(prefs().getMobileData());
        data.performClick();
        assertTrue(prefs().getMobileData());
    }

    @Test
    public void settingsBackShowsAdDialogThenFinishes() {
        SettingActivity settings = start(SettingActivity.class, new Intent());
        // Without setting the ad flag, back does not finish until 1500 ms of fake time have
        // passed; with ads off, back finishes at once.
        click(settings, R.id.ivBack);
        assertFalse(settings.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(settings.isFinishing());
        prefs().setShowAds(false);
        SettingActivity adFree = start(SettingActivity.class, new Intent());
        adFree.onBackPressed();
        assertTrue(adFree.isFinishing());
    }
}
