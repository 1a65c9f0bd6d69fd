/*
 * Robolectric tests of the in-app browsers that look for video links. URLActivity loads a
 * downloader site chosen by its "key" extra, runs scripts in the page through evaluateJavascript,
 * and re-runs a poll script until the page's JavaScript interface reports links; the links then
 * open ShowVideoActivity as a list under BUNDLE/ARRAYLIST. InstagramWebActivity and
 * WebViewDownloaderActivity send links through their own bridges in the same way. ShadowWebView
 * runs no page, so the tests call the WebViewClient callbacks, the stored script callbacks and the
 * bridges themselves. They check that polling stops once links are sent, that a toast ends a
 * search with no links, and that leaving a screen ends its polling.
 */
package com.example.imr.yldownloader;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.example.imr.yldownloader.ui.InstagramJsBridge;
import com.example.imr.yldownloader.ui.InstagramWebActivity;
import com.example.imr.yldownloader.ui.ShowVideoActivity;
import com.example.imr.yldownloader.ui.URLActivity;
import com.example.imr.yldownloader.ui.URLValueCallback;
import com.example.imr.yldownloader.ui.VideoLinkJsInterface;
import com.example.imr.yldownloader.ui.WebViewDownloaderActivity;
import com.example.imr.yldownloader.ui.WebViewJsBridge;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Issue 7: the in-app browsers hand the videos their pages find to the download list. */
@RunWith(RobolectricTestRunner.class)
public class BrowsersTest {

    /**
     * The page-load callbacks run before the paste, so the activity sees its site as loaded when
     * btnDownload is clicked; idling afterwards lets the posted work of the click run.
     */
    private static URLActivity paste(String key, String text) {
        URLActivity a = Robolectric.buildActivity(URLActivity.class, new Intent().putExtra("key", key)).setup().get();
        shadowOf(a.getWebView()).performSuccessfulPageLoadClientCallbacks();
        ((EditText) a.findViewById(R.id.etSearchView)).setText(text);
        a.findViewById(R.id.btnDownload).performClick();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * The same object the activity registered under "AndroidInterface", so calling it acts as the
     * page reporting back.
     */
    private static VideoLinkJsInterface page(URLActivity a) {
        return (VideoLinkJsInterface) shadowOf(a.getWebView()).getJavascriptInterface("AndroidInterface");
    }

    /**
     * The list has to equal the given links in the same order, so the order in which the page
     * reports them matters.
     */
    private static void assertVideoList(Intent next, String... links) {
        assertNotNull("no screen started", next);
        assertEquals(ShowVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(links), next.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST"));
    }

    private static int progress(Activity a) {
        return a.findViewById(R.id.llProgress).getVisibility();
    }

    /** Re-arms ShadowWebView's last-script marker so a re-run script can be seen; polls wait a second. */
    private static String rerun(WebView web, ValueCallback<String> callback, String value) {
        // The empty script resets the last-evaluated script to "". If the result read after the
        // callback and a one-second idle is still "", the callback did not run its script again.
        web.evaluateJavascript("", null);
        callback.onReceiveValue(value);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void vimeoPagePollsUntilItsLinksReachTheVideoList() {
        // The link is pasted with words around it, so the activity has to extract the URL from the
        // text before it loads the download site.
        URLActivity a = paste("Vimeo", "look https://vimeo.com/76979871 now");
        ShadowWebView web = shadowOf(a.getWebView());
        assertEquals("https://savevideo.me/en/", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress(a));
        ValueCallback<String> poll = web.getLastEvaluatedJavascriptCallback();
        // A "retry" result makes the poll run its script again; the selector shows that it is the
        // links script.
        assertTrue(rerun(a.getWebView(), poll, "\"retry\"").contains("div.download_links a"));

        page(a).showToast("[\"https://cdn.example/sd.mp4\",\"https://cdn.example/hd.mp4\"]");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://cdn.example/sd.mp4", "https://cdn.example/hd.mp4");
        assertEquals(View.GONE, progress(a));
        // After the links were sent, the same callback no longer re-runs the script.
        assertEquals("", rerun(a.getWebView(), poll, "\"retry\""));
    }

    @Test
    public void facebookFormIsSubmittedThenItsLinksReachTheVideoList() {
        URLActivity a = paste("Facebook", "https://www.facebook.com/watch/?v=10153231379946729");
        ShadowWebView web = shadowOf(a.getWebView());
        assertEquals("https://fdown.net/", web.getLastLoadedUrl());
        // On the first page the only script submits the form; once the result page finishes
        // loading, the next script reads the sdlink element.
        assertEquals("document.forms[0].submit();", web.getLastEvaluatedJavascript());
        web.getWebViewClient().onPageFinished(a.getWebView(), "https://fdown.net/download.php");
        assertTrue(web.getLastEvaluatedJavascript().contains("getElementById('sdlink')"));

        page(a).showToast("[\"https://video.example/sd.mp4\",\"https://video.example/hd.mp4\"]");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://video.example/sd.mp4", "https://video.example/hd.mp4");
    }

    @Test
    public void dailymotionSiteWithoutLinksStopsPollingWithToast() {
        URLActivity a = paste("Dailymotion", "https://www.dailymotion.com/video/x8abc");
        ShadowWebView web = shadowOf(a.getWebView());
        assertEquals("https://en.savefrom.net/391GA/", web.getLastLoadedUrl());
        ValueCallback<String> poll = web.getLastEvaluatedJavascriptCallback();
        // A "null" result is not final, so the poll script that reads link-group runs again.
        assertTrue(rerun(a.getWebView(), poll, "null").contains("link-group"));

        // The site's "no links" text makes the activity show this_video_might_be_private, hide the
        // progress, stop polling and open no screen.
        new URLValueCallback(a, 0).onReceiveValue("Could not find any download links or site not supported");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(a.getString(R.string.this_video_might_be_private), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress(a));
        assertEquals("", rerun(a.getWebView(), poll, "null"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void instagramVideoResourceReachesVideoListAndCancelsTimeout() {
        URLActivity a = paste("Instagram", "https://www.instagram.com/reel/C1abc");
        WebView web = a.getWebView();
        // The resource URL is rewritten before it is listed: the host "scontent-x..." becomes
        // "scontent..." and the leading "/o1" path segment is dropped, while the query is kept.
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://scontent-x.cdninstagram.com/o1/v/t16/f1/m82/C1.mp4?efg=1");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://scontent.cdninstagram.com/v/t16/f1/m82/C1.mp4?efg=1");
        // Idling past the 30-second timeout without a toast shows that finding the video cancelled
        // that timeout.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instagramPageWithoutVideoGivesToastAfterTimeout() {
        URLActivity a = paste("Instagram", "https://www.instagram.com/reel/C1abc");
        assertEquals("https://www.instagram.com/reel/C1abc", shadowOf(a.getWebView()).getLastLoadedUrl());
        // With no video resource loaded, the timeout shows no_video_found_try_again and hides the
        // progress.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(a.getString(R.string.no_video_found_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress(a));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void linkedInVideoFromServedPageReachesVideoListAndAPageWithoutOneEndsTheSearch() throws Exception {
        // The post keeps its video in a data-sources JSON attribute on the video element, and the
        // test expects its src to be listed.
        byte[] body = ("<html><body><div><div><p>post</p><video data-sources='[{\"src\":\"http://127.0.0.1/li/clip.mp4\"}]'>"
                + "</video></div></div></body></html>").getBytes(UTF_8);
        // Port 0 lets the system pick a free port; a path containing "text" is answered with a
        // page that has no video.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] page = ex.getRequestURI().getPath().contains("text") ? "<html><body><p>text</p></body></html>".getBytes(UTF_8) : body;
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        server.start();
        try {
            URLActivity a = paste("LinkedIn", "http://127.0.0.1:" + server.getAddress().getPort() + "/linkedin/posts/42");
            Intent next = null;
            // The page is fetched off the main thread, so the loop waits up to 100 rounds of 100
            // ms, idling the looper each round so that the posted result can start the next
            // screen.
            for (int i = 0; i < 100 && (next = shadowOf(a).getNextStartedActivity()) == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper();
            assertVideoList(next, "http://127.0.0.1/li/clip.mp4");
            assertEquals(View.GONE, progress(a));

            // A post without video data ends the search with a toast.
            a = paste("LinkedIn", "http://127.0.0.1:" + server.getAddress().getPort() + "/linkedin/posts/text");
            // This time the test waits for the progress to go, which is the only sign that the
            // search ended.
            for (int i = 0; i < 100 && progress(a) == View.VISIBLE; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.GONE, progress(a));
            assertEquals(a.getString(R.string.no_video_found_try_again), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            // Stopping the server in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void xVideoFoundThroughDownloaderSiteReachesVideoList() {
        WebViewDownloaderActivity a = Robolectric.buildActivity(WebViewDownloaderActivity.class, new Intent()).setup().get();
        // The page from x.com is shown in one WebView; wvTwitter is a second WebView that loads
        // the downloader site.
        assertEquals("https://x.com/", shadowOf(a.getWebView()).getLastLoadedUrl());
        WebView tw = a.getWvTwitter();
        shadowOf(tw).performSuccessfulPageLoadClientCallbacks();
        ((WebViewJsBridge) shadowOf(a.getWebView()).getJavascriptInterface("Android")).getTwitterVideoUrl("/nasa/status/1/video/1");
        assertEquals("https://x2twitter.com/en", shadowOf(tw).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress(a));
        ShadowLooper.idleMainLooper();
        ValueCallback<String> poll = shadowOf(tw).getLastEvaluatedJavascriptCallback();
        tw.evaluateJavascript("", null);
        poll.onReceiveValue("null");
        // After a "null" result the poll script that reads '.dl-action a' runs again, within two
        // seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shadowOf(tw).getLastEvaluatedJavascript().contains("'.dl-action a'"));

        ((WebViewJsBridge) shadowOf(tw).getJavascriptInterface("Android")).twitterVideos("[\"https://video.twimg.com/ext/v.mp4\"]");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://video.twimg.com/ext/v.mp4");
        // Once the bridge has sent the videos, the poll stops re-running.
        assertEquals("", rerun(tw, poll, "null"));
    }

    @Test
    public void xDownloadButtonSendsMediaOrToastsWhenEmpty() {
        WebViewDownloaderActivity a = Robolectric.buildActivity(WebViewDownloaderActivity.class, new Intent()).setup().get();
        WebViewJsBridge page = (WebViewJsBridge) shadowOf(a.getWebView()).getJavascriptInterface("Android");
        page.downloadMedia("https://pbs.twimg.com/media/a.jpg");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://pbs.twimg.com/media/a.jpg");
        // An empty media link gives no_url_found and opens no screen.
        page.downloadMedia("");
        assertEquals(a.getString(R.string.no_url_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static InstagramWebActivity instagram() {
        return Robolectric.buildActivity(InstagramWebActivity.class, new Intent()).setup().get();
    }

    private static InstagramJsBridge page(InstagramWebActivity a) {
        // The Instagram page registers its bridge as "Android", unlike URLActivity's
        // "AndroidInterface".
        return (InstagramJsBridge) shadowOf(a.getInstagramWebView()).getJavascriptInterface("Android");
    }

    @Test
    public void instagramReelSearchHandsFirstVideoToVideoList() {
        InstagramWebActivity a = instagram();
        assertEquals("https://www.instagram.com/", shadowOf(a.getInstagramWebView()).getLastLoadedUrl());
        // The code from the page is turned into a reels URL and loaded in a separate searching
        // WebView, while the progress is shown.
        page(a).getVideoFromInstagram("C8xyz");
        WebView search = a.getSearchingWebView();
        assertEquals("https://www.instagram.com/reels/C8xyz/", shadowOf(search).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress(a));
        WebViewClient client = shadowOf(search).getWebViewClient();
        // Only the first mp4 resource is sent; the second one opens no further screen.
        client.onLoadResource(search, "https://cdn.example/reel.mp4");
        client.onLoadResource(search, "https://cdn.example/next.mp4");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://cdn.example/reel.mp4");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void instagramPostButtonsSendImageOrToastWhenNoPost() {
        InstagramWebActivity a = instagram();
        page(a).sendToShowVideoActivity("https://cdn.example/post.jpg");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://cdn.example/post.jpg");
        // The no-post case shows its message and hides the progress.
        page(a).showToast();
        assertEquals(a.getString(R.string.url_not_found_this_video_might_be_private_or_a_video_ad), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress(a));
    }

    @Test
    public void instagramBackClosesProgressThenWalksHistoryThenFinishes() {
        InstagramWebActivity a = instagram();
        ShadowWebView web = shadowOf(a.getInstagramWebView());
        // Two history entries leave exactly one step back from the post page.
        web.pushEntryToHistory("https://www.instagram.com/");
        web.pushEntryToHistory("https://www.instagram.com/p/1/");
        page(a).getVideoFromInstagram("C8xyz");
        // Back first only hides the search progress, without going back in history; the second
        // press goes back one entry; the third, with no history left, finishes the activity.
        a.getIvBack().performClick();
        assertEquals(View.GONE, progress(a));
        assertEquals(0, web.getGoBackInvocations());
        a.getIvBack().performClick();
        assertEquals("https://www.instagram.com/", a.getInstagramWebView().getOriginalUrl());
        assertFalse(a.isFinishing());
        a.getIvBack().performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tiktokPollWaitsASecondAndStopsOnceTheLinksWentOut() {
        URLActivity a = paste("TikTok", "https://www.tiktok.com/@u/video/7");
        WebView web = a.getWebView();
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://savett.cc/en/");
        // Right after the "null" result no script has run yet, because the next poll is delayed by
        // a second.
        ValueCallback<String> poll = shadowOf(web).getLastEvaluatedJavascriptCallback();
        web.evaluateJavascript("", null);
        poll.onReceiveValue("null");
        assertEquals("", shadowOf(web).getLastEvaluatedJavascript());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("formatselect"));

        page(a).showToast("[\"https://cdn.example/t.mp4\"]");
        assertVideoList(shadowOf(a).getNextStartedActivity(), "https://cdn.example/t.mp4");
        assertEquals("", rerun(web, poll, "null"));
    }

    /** The page bridge answers on a background thread; its re-run goes to the UI thread and ends when the page has no link. */
    @Test
    public void snackVideoRerunRunsOnTheUiThreadAndEndsWithoutALink() throws Exception {
        URLActivity a = paste("SnackVideo", "https://www.snackvideo.com/@u/video/1");
        WebView web = a.getWebView();
        web.evaluateJavascript("", null);
        // The bridge is called from a new thread, as a page's interface would be; its reply only
        // runs on the main looper, so nothing is evaluated until the looper idles.
        Thread bridge = new Thread(() -> page(a).showToast("[\"not found\"]"));
        bridge.start();
        bridge.join();
        assertEquals("", shadowOf(web).getLastEvaluatedJavascript());
        ShadowLooper.idleMainLooper();
        String rerun = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(rerun.contains("without_watermark"));
        assertFalse(rerun.contains("not found"));
    }

    @Test
    @Config(shadows = MainTest.RecordingWebView.class)
    public void vimeoFormIsSubmittedOnceAndAnUnhandledSchemeKeepsThePage() {
        // The recording shadow keeps its scripts in a static list, so it is cleared before this
        // test records anything.
        MainTest.RecordingWebView.scripts.clear();
        URLActivity a = paste("Vimeo", "https://vimeo.com/76979871");
        WebView web = a.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Two finished page loads must submit the form only once, which keeps the result page from
        // being submitted again.
        client.onPageFinished(web, "https://savevideo.me/en/");
        client.onPageFinished(web, "https://savevideo.me/en/result");
        assertEquals(1, MainTest.RecordingWebView.scripts.stream().filter(js -> js.contains("submit()")).count());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, request("whatsapp://send?text=hi")));
        assertFalse(a.isFinishing());
    }

    /**
     * A main-frame GET request with a user gesture and no headers, built around the given URL.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void refreshReloadsInstagramAndLeavingEndsEachBrowsersPolling() {
        ActivityController<InstagramWebActivity> ig = Robolectric.buildActivity(InstagramWebActivity.class, new Intent()).setup();
        WebView web = ig.get().getInstagramWebView();
        ig.get().getIvRefresh().performClick();
        // Refresh reloads the same WebView once and does not leave the screen.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(ig.get().isFinishing());
        ig.pause().stop().destroy();
        // After destroy, the empty script plus three seconds of idling shows that no periodic
        // script ran again.
        web.evaluateJavascript("", null);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("", shadowOf(web).getLastEvaluatedJavascript());

        ActivityController<WebViewDownloaderActivity> x = Robolectric.buildActivity(WebViewDownloaderActivity.class, new Intent()).setup();
        WebView tw = x.get().getWvTwitter();
        shadowOf(tw).performSuccessfulPageLoadClientCallbacks();
        ((WebViewJsBridge) shadowOf(x.get().getWebView()).getJavascriptInterface("Android")).getTwitterVideoUrl("/nasa/status/1/video/1");
        ShadowLooper.idleMainLooper();
        ValueCallback<String> poll = shadowOf(tw).getLastEvaluatedJavascriptCallback();
        // The poll callback was captured before destroy; feeding it a "null" result afterwards
        // must not run its script again.
        x.pause().stop().destroy();
        tw.evaluateJavascript("", null);
        poll.onReceiveValue("null");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("", shadowOf(tw).getLastEvaluatedJavascript());
    }
}
