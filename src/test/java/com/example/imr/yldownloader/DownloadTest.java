/*
 * Runs the download flow end to end under Robolectric against a local HTTP server that serves a
 * 1.5 MiB clip and an empty file, and answers 404 for anything else. Each test opens
 * ShowVideoActivity with links through open and clicks the download control on the listed row. It
 * then checks what follows: the downloads screen started, the row added to the application's
 * shared downloading layout, the file written under the app's Downloads folder, and the database
 * record. Downloads run on other threads, so every wait goes through await, which keeps pumping
 * the main looper until a probe answers.
 */
package com.example.imr.yldownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.example.imr.yldownloader.ads.ApplicationClass;
import com.example.imr.yldownloader.ads.SharePrefs;
import com.example.imr.yldownloader.ui.DataBaseHandlerVideo;
import com.example.imr.yldownloader.ui.DownloadedVideoActivity;
import com.example.imr.yldownloader.ui.ShowVideoActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: a found link is listed with its size and downloaded into Download/<app name>/. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Body of /clip.mp4, filled in setUp; 1572864 bytes is 1.5 × 1048576, which the row's size
     * label is expected to show as 1.5mb.
     */
    private static final byte[] CLIP = new byte[1572864];
    private HttpServer server;
    /**
     * Server root with its real port and a trailing slash, so tests append only the file name.
     */
    private String base;
    private Application app;
    /**
     * Preferences read by the app; setUp turns ads off and mobile data on, and single tests flip
     * one of them before opening the screen.
     */
    private SharePrefs prefs;
    /**
     * Download/<app name>/ folder where finished files are expected.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Mixing in i / 4096 makes each 4096-byte block differ from its neighbours, so a copy that
        // drops, repeats or shifts a block no longer equals CLIP byte for byte.
        for (int i = 0; i < CLIP.length; i++) CLIP[i] = (byte) (i * 31 + i / 4096);
        // Port 0 lets the system pick a free port; the chosen one is read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/clip.mp4");
            boolean empty = exchange.getRequestURI().getPath().equals("/empty.mp4");
            // Only /clip.mp4 gets a length; -1 tells HttpServer there is no body, so /empty.mp4
            // answers 200 with zero bytes and any other path answers 404.
            exchange.sendResponseHeaders(found || empty ? 200 : 404, found ? CLIP.length : -1);
            if (found) try (OutputStream out = exchange.getResponseBody()) { out.write(CLIP); }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        app = RuntimeEnvironment.getApplication();
        prefs = new SharePrefs(app);
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.appname));
        prefs.setShowAds(false);
        prefs.setMobileData(true);
        // Granted up front so no download stops at a permission request; the permission test
        // denies one of them later.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port before the next test binds a new server.
        server.stop(0);
    }

    @Test
    public void downloadsFoundVideoIntoAppFolder() throws Exception {
        ShowVideoActivity activity = open(base + "clip.mp4");
        RecyclerView list = activity.findViewById(R.id.resolution_recycler);
        View row = await(() -> list.getChildCount() == 1 ? list.getChildAt(0) : null);
        TextView size = row.findViewById(R.id.tvSize);
        // Waits until the size label shows the clip's 1572864 bytes as 1.5mb.
        await(() -> size.getText().toString().equals("1.5mb") ? size : null);

        // With mobile data allowed and ads off, the click starts the downloads screen at once,
        // marked with isFromResolution.
        row.findViewById(R.id.rlDownload).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadedVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromResolution", false));

        // Downloading rows sit in one layout held by the application instance, so they outlive the
        // screen that started them.
        ViewGroup rows = ApplicationClass.mAppInstance.getLinearLayout();
        View downloading = await(() -> rows.getChildCount() == 1 ? rows.getChildAt(0) : null);
        DownloadedVideoActivity downloads = Robolectric.buildActivity(DownloadedVideoActivity.class, next).setup().get();
        // The downloads screen shows that same shared layout as the first child of its
        // llDownloading container.
        assertEquals(rows, ((ViewGroup) downloads.findViewById(R.id.llDownloading)).getChildAt(0));
        String name = ((TextView) downloading.findViewById(R.id.title)).getText().toString();
        // The row title is the saved file name; progress must reach 100% before the file on disk
        // is checked.
        await(() -> "100%".equals(((TextView) downloading.findViewById(R.id.tvprogress)).getText().toString()) ? name : null);
        File file = await(() -> new File(dir, name).exists() ? new File(dir, name) : null);
        assertArrayEquals(CLIP, Files.readAllBytes(file.toPath()));
        // Saved names are Video Downloader_, digits and .mp4, not the link's own name clip.mp4.
        assertTrue(name.matches("Video Downloader_\\d+\\.mp4"));
        // The downloading row's size label is expected to read 1 mb for the 1.5 MiB file, so it is
        // awaited until it ends in mb.
        assertEquals("1 mb", await(() -> {
            String text = ((TextView) downloading.findViewById(R.id.filesize)).getText().toString();
            return text.endsWith(" mb") ? text : null;
        }));
        await(() -> downloads.getDownloadedAdapter().getItemCount() == 1 ? downloads : null);
        assertEquals(file.getPath(), downloads.getArrayListDownloadedVideo().get(0).getFilePath());
        // The last row of the links table records the link and the saved file name.
        try (Cursor c = new DataBaseHandlerVideo(app).getReadableDatabase()
                .rawQuery("SELECT link, file_name FROM links", null)) {
            assertTrue(c.moveToLast());
            assertEquals(base + "clip.mp4", c.getString(0));
            assertEquals(name, c.getString(1));
        }
    }

    @Test
    public void missingLinkTakesErrorPath() {
        // gone.mp4 gets a 404 from the server, so the download fails.
        ShowVideoActivity activity = open(base + "gone.mp4");
        RecyclerView list = activity.findViewById(R.id.resolution_recycler);
        View row = await(() -> list.getChildCount() == 1 ? list.getChildAt(0) : null);
        row.findViewById(R.id.rlDownload).performClick();
        ViewGroup rows = ApplicationClass.mAppInstance.getLinearLayout();
        // getChildAt returns null while the index is out of range, so this waits for the newest
        // row.
        View downloading = await(() -> rows.getChildAt(rows.getChildCount() - 1));
        ImageView icon = downloading.findViewById(R.id.pause);
        // On failure the row's pause button is expected to show the reloadresume drawable.
        await(() -> icon.getDrawable() != null
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.reloadresume ? icon : null);
        String name = ((TextView) downloading.findViewById(R.id.title)).getText().toString();
        // Neither the final file nor its .temp partial copy may remain after the failure.
        assertFalse(new File(dir, name).exists());
        assertFalse(new File(dir, name + ".temp").exists());
    }

    @Test
    public void mobileDataConsentNetworkAndPermissionRules() {
        // Without consent the click opens a dialog instead of starting anything.
        prefs.setMobileData(false);
        ShowVideoActivity activity = open(base + "clip.mp4");
        RecyclerView list = activity.findViewById(R.id.resolution_recycler);
        View row = await(() -> list.getChildCount() == 1 ? list.getChildAt(0) : null);
        row.findViewById(R.id.rlDownload).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // btnSetting in that dialog stores consent and goes on to the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSetting).performClick();
        assertTrue(prefs.getMobileData());
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        row.findViewById(R.id.rlDownload).performClick();
        // With READ_MEDIA_VIDEO denied, the click requests it together with POST_NOTIFICATIONS,
        // and Robolectric records that request as a started activity with the REQUEST_PERMISSIONS
        // action.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // -1 is PackageManager.PERMISSION_DENIED; a refusal starts nothing and shows the
        // permission dialog.
        activity.onRequestPermissionsResult(101,
                new String[] {Manifest.permission.READ_MEDIA_VIDEO}, new int[] {-1});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getPermissionDialog().isShowing());

        // With no active network the click only shows the no-internet toast.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row.findViewById(R.id.rlDownload).performClick();
        assertEquals(app.getString(R.string.no_internet_connection_found), ShadowToast.getTextOfLatestToast());
        // Waits for the downloading row from the consented start, so its background work is in
        // place before the test ends.
        await(() -> ApplicationClass.mAppInstance.getLinearLayout().getChildAt(0));
    }

    @Test
    public void adsPathOpensDownloadsAfterDelayAndFinishes() {
        prefs.setShowAds(true);
        ShowVideoActivity activity = open(base + "clip.mp4");
        RecyclerView list = activity.findViewById(R.id.resolution_recycler);
        View row = await(() -> list.getChildCount() == 1 ? list.getChildAt(0) : null);
        row.findViewById(R.id.rlDownload).performClick();
        // With ads on, nothing starts at the click itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 1500 ms of main-looper time covers the delay, after which the downloads screen opens and
        // ShowVideoActivity finishes.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(DownloadedVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        await(() -> ApplicationClass.mAppInstance.getLinearLayout().getChildAt(0));
    }

    /** Two rows started back to back each keep their own download's id; a file with no bytes still completes. */
    @Test
    public void rowsKeepTheirOwnDownloadAndAnEmptyFileCompletes() {
        // The screen is only the context for addToDownloadingList; no row is clicked.
        ShowVideoActivity activity = open(base + "clip.mp4");
        ApplicationClass application = ApplicationClass.mAppInstance;
        ViewGroup rows = application.getLinearLayout();
        // Rows from earlier work may already be in the shared layout, so indices count from here.
        int before = rows.getChildCount();
        // Two downloads back to back; the second fetches clip.mp4 but saves it as second.mp4.
        application.addToDownloadingList(base + "empty.mp4", "empty.mp4", activity);
        application.addToDownloadingList(base + "clip.mp4", "second.mp4", activity);
        await(() -> new File(dir, "empty.mp4").exists() && new File(dir, "second.mp4").exists() ? dir : null);
        // An extra second of looper time lets both rows take their final labels.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int first = Integer.parseInt(((TextView) rows.getChildAt(before).findViewById(R.id.downloadingid)).getText().toString());
        int second = Integer.parseInt(((TextView) rows.getChildAt(before + 1).findViewById(R.id.downloadingid)).getText().toString());
        // Each row keeps its own download id, the second one above the first.
        assertEquals(first + 1, second);
        // The empty file exists on disk, yet its row reads 0%.
        assertEquals("0%", ((TextView) rows.getChildAt(before).findViewById(R.id.tvprogress)).getText().toString());
    }

    /** A resume builds a new player and lets the old one go; a granted storage request goes on to the download. */
    @Test
    public void previewLetsEarlierPlayersGoAndGoesOnOnceStorageIsAllowed() {
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", new ArrayList<>(Arrays.asList(base + "clip.mp4")));
        Intent intent = new Intent(app, ShowVideoActivity.class).putExtra("BUNDLE", args);
        // Built with a controller rather than open, so the lifecycle can be driven step by step.
        ActivityController<ShowVideoActivity> screen = Robolectric.buildActivity(ShowVideoActivity.class, intent).setup();
        ExoPlayer first = screen.get().getExoPlayer();
        // Pause then resume makes the screen build a new player.
        screen.pause().resume();
        ExoPlayer second = screen.get().getExoPlayer();
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertEquals(Player.STATE_READY, second.getPlaybackState());

        // 0 is PackageManager.PERMISSION_GRANTED; a granted storage answer goes on to the download
        // and starts the downloads screen.
        screen.get().onRequestPermissionsResult(90, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {0});
        assertEquals(DownloadedVideoActivity.class.getName(),
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        await(() -> ApplicationClass.mAppInstance.getLinearLayout().getChildAt(0));
        // Destroying the screen leaves the second player idle as well.
        screen.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, second.getPlaybackState());
    }

    /**
     * Puts the links as a serializable ArrayList under ARRAYLIST inside the BUNDLE extra, then
     * takes the activity through setup to the resumed state.
     */
    private ShowVideoActivity open(String... links) {
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", new ArrayList<>(Arrays.asList(links)));
        Intent intent = new Intent(app, ShowVideoActivity.class).putExtra("BUNDLE", args);
        return Robolectric.buildActivity(ShowVideoActivity.class, intent).setup().get();
    }

    /**
     * Like a supplier but allowed to throw, so probes can read views or files directly.
     */
    interface Probe<T> { T get() throws Exception; }

    /** Runs the main looper until the probe answers, while background threads do their work. */
    static <T> T await(Probe<T> probe) {
        // Gives up after 20 seconds of wall-clock time.
        long deadline = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                // Runs 100 ms of main-looper time so posted callbacks and delays fire, then asks
                // the probe; null means not ready yet.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                T value = probe.get();
                if (value != null) return value;
                if (System.currentTimeMillis() > deadline) fail("timed out");
                // The short sleep gives background threads real time to progress between rounds.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Probe exceptions and interrupts become assertion failures; fail's AssertionError is
            // not an Exception and passes through as it is.
            throw new AssertionError(e);
        }
    }
}
