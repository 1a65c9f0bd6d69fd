/*
 * Drives the main activity under Robolectric and checks what a pasted, clipped or shared link
 * leads to, along with the site tiles, dialogs, permission flow and drawer. A shadow WebView
 * records every evaluated script together with its callback, so a test can find a script by a
 * marker substring and answer its callback by hand. For a link, a test presses download, calls the
 * WebView client's onPageFinished itself, and answers through the bridge's showToast with a JSON
 * array of links. It then checks that the next started activity carries those links. The recorded
 * lists are static, so the @Before hook must clear them before each test.
 */
package com.example.imr.yldownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.imr.yldownloader.ads.SharePrefs;
import com.example.imr.yldownloader.ui.DownloadedVideoActivity;
import com.example.imr.yldownloader.ui.InstagramWebActivity;
import com.example.imr.yldownloader.ui.LanguagesActivity;
import com.example.imr.yldownloader.ui.MainActivity;
import com.example.imr.yldownloader.ui.MainJsInterface;
import com.example.imr.yldownloader.ui.SettingActivity;
import com.example.imr.yldownloader.ui.ShowVideoActivity;
import com.example.imr.yldownloader.ui.StatusSaverActivity;
import com.example.imr.yldownloader.ui.URLActivity;
import com.example.imr.yldownloader.ui.WebViewDownloaderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Main screen: a pasted link to its video links, the site tiles and the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainTest.RecordingWebView.class)
public class MainTest {
    /** Keeps every script the app evaluates, not only the last one. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static and shared by every WebView in the run; a script and its callback are added
         * together, so the same index pairs them in callbackOf.
         */
        static final List<String> scripts = new ArrayList<>();
        static final List<ValueCallback<String>> callbacks = new ArrayList<>();

        /**
         * Calls super as well, so the base shadow still tracks the last evaluated script.
         */
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            callbacks.add(callback);
            super.evaluateJavascript(script, callback);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        // Static lists outlive a test, so without this the scripts of earlier tests would match
        // markers and shift indexes.
        RecordingWebView.scripts.clear();
        RecordingWebView.callbacks.clear();
    }

    /**
     * A non-null sharedLink goes in the "shared_link" extra; setup() runs create, start and resume
     * before the activity is returned.
     */
    private MainActivity start(String sharedLink) {
        Intent intent = new Intent(app, MainActivity.class);
        if (sharedLink != null) intent.putExtra("shared_link", sharedLink);
        // The notification permission is granted before setup, so the activity starts with it
        // already held.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void clip(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("l", text));
    }

    private static void click(View view) {
        view.performClick();
        // Runs everything posted on the main looper within five seconds of fake time, so delayed
        // steps after a tap have finished before the next assertion.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private static Intent next(MainActivity a, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts, and a missing start fails here with the expected class name.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static List<String> links(Intent intent) {
        // The link list travels as a Serializable under key "ARRAYLIST" inside the Bundle extra
        // "BUNDLE".
        return (List<String>) intent.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
    }

    private static EditText field(MainActivity a) {
        return a.findViewById(R.id.etSearchView);
    }

    private static String script(String marker) {
        // Returns the first recorded script containing marker; the error lists every script so a
        // failure shows what did run.
        for (String s : RecordingWebView.scripts) if (s.contains(marker)) return s;
        throw new AssertionError("no script with " + marker + " in " + RecordingWebView.scripts);
    }

    private static ValueCallback<String> callbackOf(String marker) {
        // indexOf matches the first equal string, so if the same script ran twice the earliest
        // callback is returned.
        return RecordingWebView.callbacks.get(RecordingWebView.scripts.indexOf(script(marker)));
    }

    @Test
    public void clipboardSharedLinkAndPasteFillTheField() {
        // The clip is read when the activity starts. The second start shows that a shared link
        // wins over the clip, which still holds the first link.
        clip("https://www.tiktok.com/@u/video/1");
        assertEquals("https://www.tiktok.com/@u/video/1", field(start(null)).getText().toString());
        assertEquals("https://vimeo.com/123", field(start("https://vimeo.com/123")).getText().toString());
        MainActivity a = start(null);
        clip("https://fb.watch/xyz/");
        // The paste button copies the current primary clip into the field, replacing what start
        // had put there.
        click(a.findViewById(R.id.btnPaste));
        assertEquals("https://fb.watch/xyz/", field(a).getText().toString());
    }

    /** Each site: the page the hidden WebView loads, the script injected on page finish, the bridge's links. */
    @Test
    public void downloadLoadsTheSitePageInjectsItsScriptAndSendsTheLinks() {
        MainActivity a = start(null);
        WebView web = a.findViewById(R.id.webView);
        MainJsInterface bridge = (MainJsInterface) shadowOf(web).getJavascriptInterface("AndroidInterface");
        // Each row holds the link, the page the hidden WebView must load for it, and a marker
        // found in the script injected once that page finishes.
        String[][] sites = {
                {"https://www.tiktok.com/@u/video/7", "https://savett.cc/en/", "formatselect"},
                {"https://www.facebook.com/watch?v=5", "https://fdown.net/", "URLz"},
                {"https://vimeo.com/76979871", "https://savevideo.me/en/", "div.download_links a"},
                {"https://www.dailymotion.com/video/x8", "https://en.savefrom.net/391GA/", "link-group"},
        };
        for (String[] site : sites) {
            // Resets the recordings, so script() only sees this row's scripts.
            clear();
            // Surrounding words show that the link is picked out of free text before it is matched
            // to a site.
            field(a).setText("look: " + site[0] + " now");
            click(a.findViewById(R.id.btnDownload));
            assertEquals(site[1], shadowOf(web).getLastLoadedUrl());
            assertEquals(View.VISIBLE, a.findViewById(R.id.llProgress).getVisibility());
            // Robolectric loads no pages, so the finish event is raised by hand to trigger the
            // injection.
            shadowOf(web).getWebViewClient().onPageFinished(web, site[1]);
            // The link appears inside single quotes in one of the injected scripts.
            assertNotNull(script("'" + site[0] + "'"));
            assertNotNull(script(site[2]));
            // The row whose link contains "facebook" needs a second page finish, which injects a
            // further script marked "hdlink".
            if (site[0].contains("facebook")) {
                shadowOf(web).getWebViewClient().onPageFinished(web, site[1]);
                assertNotNull(script("hdlink"));
            }
            // The bridge reply is a JSON array of two links. Idling lets the posted work start the
            // preview with both links in order and hide the progress overlay.
            bridge.showToast("[\"https://cdn.example/sd.mp4\",\"https://cdn.example/hd.mp4\"]");
            ShadowLooper.idleMainLooper();
            assertEquals(Arrays.asList("https://cdn.example/sd.mp4", "https://cdn.example/hd.mp4"),
                    links(next(a, ShowVideoActivity.class)));
            assertEquals(View.GONE, a.findViewById(R.id.llProgress).getVisibility());
        }
        // Once the links went out, later answers and retries start nothing more.
        int before = RecordingWebView.scripts.size();
        // A late bridge answer and a "null" reply to the last row's callback neither start an
        // activity nor evaluate another script.
        bridge.showToast("[\"https://cdn.example/late.mp4\"]");
        callbackOf("link-group").onReceiveValue("null");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(before, RecordingWebView.scripts.size());
    }

    @Test
    public void vimeoRetriesItsScriptUntilLinksAndFacebookPrivateVideoEndsTheSearch() {
        MainActivity a = start(null);
        WebView web = a.findViewById(R.id.webView);
        field(a).setText("https://vimeo.com/1");
        click(a.findViewById(R.id.btnDownload));
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://savevideo.me/en/");
        int before = RecordingWebView.scripts.size();
        // A "retry" reply makes the same script run again at once, adding exactly one script.
        callbackOf("div.download_links a").onReceiveValue("\"retry\"");
        assertEquals(before + 1, RecordingWebView.scripts.size());
        assertTrue(RecordingWebView.scripts.get(before).contains("div.download_links a"));

        field(a).setText("https://www.facebook.com/v/9");
        click(a.findViewById(R.id.btnDownload));
        // Two finishes reach the stage whose script reads innerText. Replying with private-video
        // text shows the toast and hides the overlay, after which a bridge reply starts nothing.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://fdown.net/");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://fdown.net/");
        callbackOf("innerText").onReceiveValue("Uh-Oh! This video might be private");
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.this_video_might_be_private), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.llProgress).getVisibility());
        ((MainJsInterface) shadowOf(web).getJavascriptInterface("AndroidInterface")).showToast("[\"https://cdn.example/x.mp4\"]");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The link stays text inside the scripts, polls wait a second, vimeo submits once, the bridge re-runs on the UI thread. */
    @Test
    public void siteScriptsKeepTheLinkAsTextPollOnceASecondAndRerunOnTheUiThread() throws Exception {
        MainActivity a = start(null);
        WebView web = a.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The single quote in the link must come out escaped with a backslash inside the quoted
        // script text, so the link cannot end the JavaScript string early.
        field(a).setText("https://www.tiktok.com/@u/video/7?t='x");
        click(a.findViewById(R.id.btnDownload));
        client.onPageFinished(web, "https://savett.cc/en/");
        assertNotNull(script("'https://www.tiktok.com/@u/video/7?t=\\'x'"));
        int before = RecordingWebView.scripts.size();
        // A "null" reply evaluates nothing at once; only after one second of fake time do two more
        // scripts run (before + 2).
        callbackOf("formatselect").onReceiveValue("null");
        assertEquals(before, RecordingWebView.scripts.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(before + 2, RecordingWebView.scripts.size());

        field(a).setText("https://vimeo.com/1");
        click(a.findViewById(R.id.btnDownload));
        client.onPageFinished(web, "https://savevideo.me/en/");
        // Two finishes, the second on a result page, still leave the link in only one script, so
        // the form is submitted once.
        client.onPageFinished(web, "https://savevideo.me/en/result");
        assertEquals(1, RecordingWebView.scripts.stream().filter(js -> js.contains("'https://vimeo.com/1'")).count());

        MainJsInterface bridge = (MainJsInterface) shadowOf(web).getJavascriptInterface("AndroidInterface");
        before = RecordingWebView.scripts.size();
        // The reply arrives on a background thread, as a page would send it. Nothing is evaluated
        // until the main looper runs, and the next script carries the "without_watermark" marker
        // but not the reply text.
        Thread page = new Thread(() -> bridge.showToast("[\"not found\"]"));
        page.start();
        page.join();
        assertEquals(before, RecordingWebView.scripts.size());
        ShadowLooper.idleMainLooper();
        assertTrue(RecordingWebView.scripts.get(before).contains("without_watermark"));
        assertFalse(RecordingWebView.scripts.get(before).contains("not found"));

        // checkActivities(true) makes starting an intent nothing can handle throw. A request for a
        // non-web scheme is still claimed by the client (true) and leaves the activity running.
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, BrowsersTest.request("whatsapp://send?text=hi")));
        assertFalse(a.isFinishing());
    }

    @Test
    public void unknownLinkEmptyFieldAndNoNetworkEachToast() {
        MainActivity a = start(null);
        WebView web = a.findViewById(R.id.webView);
        // An unknown host shows invalid_URL and clears the field; text with no link shows
        // paste_URL.
        field(a).setText("https://example.com/video/1");
        click(a.findViewById(R.id.btnDownload));
        assertEquals(a.getString(R.string.invalid_URL), ShadowToast.getTextOfLatestToast());
        assertEquals("", field(a).getText().toString());
        field(a).setText("no link here");
        click(a.findViewById(R.id.btnDownload));
        assertEquals(a.getString(R.string.paste_URL), ShadowToast.getTextOfLatestToast());
        // With no active network, a valid link shows the no-internet toast and loads nothing,
        // starts nothing and leaves the overlay hidden.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        field(a).setText("https://vimeo.com/1");
        click(a.findViewById(R.id.btnDownload));
        assertEquals(a.getString(R.string.no_internet_connection_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(View.GONE, a.findViewById(R.id.llProgress).getVisibility());
    }

    @Test
    public void linkedInPageSourcesReachThePreviewAndAPageWithoutThemEndsTheSearch() throws Exception {
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><body><div><div><p>post</p><video data-sources='[{\"src\":\"http://127.0.0.1/a.mp4\"},"
                + "{\"src\":\"http://127.0.0.1/b.mp4\"}]'></video></div></div></body></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/", ex -> {
            // Paths containing "text" get a page without a video element. Any other path gets a
            // page whose video data-sources attribute lists two src entries.
            byte[] body = ex.getRequestURI().getPath().contains("text") ? "<html><body><p>text</p></body></html>".getBytes(StandardCharsets.UTF_8) : page;
            ex.getResponseHeaders().add("Content-Type", "text/html");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            MainActivity a = start(null);
            AtomicBoolean early = new AtomicBoolean();
            // Every log line goes through this stream. If a line mentioning b.mp4 is logged while
            // a started activity is already queued (peek does not remove it), early is set,
            // meaning the preview left before the second source was read.
            ShadowLog.stream = new PrintStream(new ByteArrayOutputStream()) {
                @Override public void println(String line) {
                    if (line.contains("b.mp4") && shadowOf(a).peekNextStartedActivity() != null) early.set(true);
                }
            };
            field(a).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/linkedin/posts/1");
            click(a.findViewById(R.id.btnDownload));
            Intent intent = null;
            // The page is fetched off the main thread, so the test polls in real time: up to 100
            // rounds of 50 ms, about five seconds, idling the looper each round.
            for (int i = 0; i < 100 && intent == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                intent = shadowOf(a).getNextStartedActivity();
            }
            assertNotNull("no preview", intent);
            assertEquals(ShowVideoActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Arrays.asList("http://127.0.0.1/a.mp4", "http://127.0.0.1/b.mp4"), links(intent));
            assertFalse("preview sent before all sources were read", early.get());

            // A post without video data ends the search instead of leaving the overlay up.
            field(a).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/linkedin/posts/text");
            click(a.findViewById(R.id.btnDownload));
            // Polls the same way until the overlay is hidden or the five seconds run out.
            for (int i = 0; i < 100 && a.findViewById(R.id.llProgress).getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.GONE, a.findViewById(R.id.llProgress).getVisibility());
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            // Stops the server and sets the log stream back to null, so later tests do not write
            // into this stream.
            server.stop(0);
            ShadowLog.stream = null;
        }
    }

    @Test
    public void siteTilesOpenTheirDownloaderScreens() {
        MainActivity a = start(null);
        // tiles and keys are paired by index; each tap starts URLActivity with the matching "key"
        // extra.
        int[] tiles = {R.id.lLFacebook, R.id.lLTiktok, R.id.lLLinkedIn, R.id.llDailymotion, R.id.llVimeo,
                R.id.llPinterest, R.id.llLikee, R.id.llBigo, R.id.llSnackVideo};
        String[] keys = {"Facebook", "TikTok", "LinkedIn", "Dailymotion", "Vimeo", "Pinterest", "Likee", "Bigo", "SnackVideo"};
        for (int i = 0; i < tiles.length; i++) {
            click(a.findViewById(tiles[i]));
            assertEquals(keys[i], next(a, URLActivity.class).getStringExtra("key"));
        }
    }

    @Test
    public void instagramAndTwitterWithAdsGoThroughTheRewardedDialog() {
        // With ads on, the first tile opens the reward dialog instead of starting anything. Watch
        // ad starts the web screen and dismisses the dialog, and the premium button opens a dialog
        // holding the monthly option.
        new SharePrefs(app).setShowAds(true);
        MainActivity a = start(null);
        click(a.findViewById(R.id.lLInstagram));
        assertNull(shadowOf(a).getNextStartedActivity());
        Dialog reward = a.getRewardDialog();
        assertTrue(reward.isShowing());
        click(reward.findViewById(R.id.btnWatchAd));
        next(a, InstagramWebActivity.class);
        assertFalse(reward.isShowing());

        click(a.findViewById(R.id.lLTwitter));
        click(a.getRewardDialog().findViewById(R.id.btnWatchAd));
        next(a, WebViewDownloaderActivity.class);

        click(a.findViewById(R.id.lLTwitter));
        click(a.getRewardDialog().findViewById(R.id.btnGetPremium));
        Dialog inApp = ShadowDialog.getLatestDialog();
        assertTrue(inApp.isShowing());
        assertNotNull(inApp.findViewById(R.id.btnMonthly));
    }

    @Test
    public void statusSaverOffersBothWhatsApps() {
        // With neither package installed, the first row only toasts. Once both package names are
        // installed, each row starts the status screen with its "whatsapp" extra, and the first
        // choice dismisses the dialog.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        MainActivity a = start(null);
        click(a.findViewById(R.id.lLStatusSaver));
        Dialog choice = ShadowDialog.getLatestDialog();
        click(choice.findViewById(R.id.whatsApp));
        assertEquals(a.getString(R.string.whatsapp_is_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        for (String pkg : new String[] {"com.whatsapp", "com.whatsapp.w4b"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        click(choice.findViewById(R.id.whatsApp));
        assertEquals("whatsapp", next(a, StatusSaverActivity.class).getStringExtra("whatsapp"));
        assertFalse(choice.isShowing());
        click(choice.findViewById(R.id.businessWhatsApp));
        assertEquals("Business", next(a, StatusSaverActivity.class).getStringExtra("whatsapp"));
    }

    @Test
    public void myDownloadsAsksForThePermissionThenOpens() {
        MainActivity a = start(null);
        click(a.findViewById(R.id.ivDownload));
        // Without the video-read permission, the tap starts the system permission request with
        // code 102. A denial shows a dialog with a settings button, and a grant opens the
        // downloads screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(102, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(102, new String[] {"android.permission.READ_MEDIA_VIDEO"}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSetting));
        a.onRequestPermissionsResult(102, new String[] {"android.permission.READ_MEDIA_VIDEO"}, new int[] {PackageManager.PERMISSION_GRANTED});
        next(a, DownloadedVideoActivity.class);
    }

    @Test
    public void drawerRowsOpenTheirScreensAndBackOpensTheExitSheet() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        MainActivity a = start(null);
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        click(a.findViewById(R.id.ivMenu));
        // Forty steps of 20 ms give 800 ms of fake time, with computeScroll advancing the drawer's
        // scroller at each step.
        for (int i = 0; i < 40; i++) { // no frames are drawn here: run the slide by hand
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        click(a.findViewById(R.id.llSettings));
        next(a, SettingActivity.class);
        click(a.findViewById(R.id.llDownload));
        next(a, DownloadedVideoActivity.class);
        click(a.findViewById(R.id.llShare));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + a.getPackageName()));
        click(a.findViewById(R.id.llRateUs));
        assertEquals("http://play.google.com/store/apps/details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        click(a.findViewById(R.id.llMoreApps));
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("store/apps/developer"));
        click(a.findViewById(R.id.llPrivacyPolicy));
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());

        // Back opens the exit bottom sheet; cancel dismisses it and the activity keeps running.
        a.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        click(sheet.findViewById(R.id.cancelDialog));
        assertFalse(sheet.isShowing());
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.llLanguages));
        // The languages row passes "from"="drawer" and finishes the main activity.
        assertEquals("drawer", next(a, LanguagesActivity.class).getStringExtra("from"));
        assertTrue(a.isFinishing());
    }
}
