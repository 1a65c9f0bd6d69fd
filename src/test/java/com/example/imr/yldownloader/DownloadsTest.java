/*
 * Checks the downloaded-files screen against real files that setUp writes to Download/<app name>/:
 * a 1.5 MiB old.mp4 with an earlier modification time and a 1 KiB young.jpg with a later one.
 * Tests open DownloadedVideoActivity through open, wait on its list with the shared await, and
 * read rows through row. The delete test registers the Media provider at the MediaStore authority,
 * which answers id lookups and returns a PendingIntent naming the item; asked reads that item
 * back. Other tests play a file and watch a new file appear while the screen is open.
 */
package com.example.imr.yldownloader;

import static com.example.imr.yldownloader.DownloadTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.media3.common.Player;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.example.imr.yldownloader.ui.DownloadedVideoActivity;
import com.example.imr.yldownloader.ui.VideoPlayerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Issue 9: the files in Download/<app name>/ are listed, played, deleted, and new ones appear. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private File dir;
    private File old;
    private File young;

    @Before
    public void setUp() throws Exception {
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.appname));
        // mkdirs must create the folder, so it holds only the files written here.
        assertTrue(dir.mkdirs());
        old = new File(dir, "old.mp4");
        young = new File(dir, "young.jpg");
        // 1572864 bytes shows as 1.5 MB; 1024 bytes shows as 0 MB.
        Files.write(old.toPath(), new byte[1572864]);
        Files.write(young.toPath(), new byte[1024]);
        // young gets the later time, so it is listed first.
        old.setLastModified(1_000_000_000_000L);
        young.setLastModified(1_600_000_000_000L);
    }

    @Test
    public void listsNewestFirstAndPlaysTheFile() throws Exception {
        // A .temp file is a download in progress and stays out of the list, which is why only two
        // rows appear.
        Files.write(new File(dir, "part.mp4.temp").toPath(), new byte[8]);
        DownloadedVideoActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvDownloaded);
        await(() -> list.getChildCount() == 2 ? list : null);
        // Each row reads title|size|action; the image is offered with View, the video with Play.
        assertEquals(List.of("young.jpg|0 MB|View", "old.mp4|1.5 MB|Play"), List.of(row(list, 0), row(list, 1)));
        assertEquals(View.GONE, activity.getLlNoVideo().getVisibility());

        list.getChildAt(1).findViewById(R.id.llMainDownloaded).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        VideoPlayerActivity player = screen.get();
        ExoPlayer exo = player.getExoPlayer();
        // The player gets the plain file path as its URI and starts playing at once.
        assertEquals(Uri.parse(old.getPath()), exo.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(exo.getPlayWhenReady());
        assertEquals("old.mp4", player.getTvVideoName().getText().toString());
        // Leaving without back lets the player go too.
        screen.pause().stop().destroy();
        assertFalse(exo.isPlaying());
        assertEquals(Player.STATE_IDLE, exo.getPlaybackState());
    }

    @Test
    public void deleteAsksMediaStoreAndTheListDropsTheFile() {
        // Registered under MediaStore.AUTHORITY, so the app's MediaStore lookups and delete
        // requests reach this provider.
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // old is added first, so it maps to id 7 and young to id 8.
        media.ids.add(old.getPath());
        media.ids.add(young.getPath());
        DownloadedVideoActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvDownloaded);
        await(() -> list.getChildCount() == 2 ? list : null);

        list.getChildAt(0).findViewById(R.id.llDeleteVideo).performClick();
        // Row 0 is young.jpg, an image, so its delete asks for the images URI with id 8; old.mp4
        // in row 1 goes through the video URI with id 7.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 8), asked(activity));
        list.getChildAt(1).findViewById(R.id.llDeleteVideo).performClick();
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7), asked(activity));
        // The activity launches the request's IntentSender for a result, standing for the system's
        // consent prompt.
        assertEquals(activity.getPendingIntent().getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);

        assertTrue(old.delete()); // the user approves: the system deletes the file
        // No call follows: the list must notice the missing file by itself and drop to one row.
        await(() -> activity.getDownloadedAdapter().getItemCount() == 1 ? list : null);
        assertEquals("young.jpg", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void fileWrittenWhileOpenAppears() throws Exception {
        // Both files from setUp are removed so the screen opens on an empty folder.
        assertTrue(old.delete() && young.delete());
        DownloadedVideoActivity activity = open();
        // await returns once getLlNoVideo gives a view, which must be showing for the empty
        // folder.
        assertEquals(View.VISIBLE, await(activity::getLlNoVideo).getVisibility());
        // Written after the screen is open; the list must pick it up without being reopened.
        Files.write(new File(dir, "new.mp4").toPath(), new byte[16]);
        await(() -> activity.getDownloadedAdapter().getItemCount() == 1 ? activity : null);
        assertEquals(View.GONE, activity.getLlNoVideo().getVisibility());
        assertEquals(new File(dir, "new.mp4").getPath(), activity.getArrayListDownloadedVideo().get(0).getFilePath());
    }

    private static DownloadedVideoActivity open() {
        return Robolectric.buildActivity(DownloadedVideoActivity.class, new Intent()).setup().get();
    }

    /**
     * Joins title, size and action label of the i-th visible row with | so each row is one
     * comparison.
     */
    private static String row(RecyclerView list, int i) {
        View v = list.getChildAt(i);
        return ((TextView) v.findViewById(R.id.tvTitle)).getText() + "|" + ((TextView) v.findViewById(R.id.tvFileSize)).getText()
                + "|" + ((TextView) v.findViewById(R.id.tvPlay)).getText();
    }

    /**
     * The activity's PendingIntent wraps the intent built in Media.call, whose data is the item to
     * delete.
     */
    private static Uri asked(DownloadedVideoActivity activity) {
        return shadowOf(activity.getPendingIntent()).getSavedIntent().getData();
    }

    /** The system's MediaStore: ids by path, and a delete request whose intent names the item. */
    public static class Media extends ContentProvider {
        /**
         * Paths in insertion order; a path's id is 7 plus its index.
         */
        final List<String> ids = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // args[0] is the path looked up; an unknown path gives an empty cursor, so no id.
            if (ids.contains(args[0])) cursor.addRow(new Object[] {7 + ids.indexOf(args[0])});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Takes the item URI from the clip_data extra and echoes it back as the data of an
            // intent whose action is the method name.
            Uri item = ((android.content.ClipData) extras.getParcelable("clip_data")).getItemAt(0).getUri();
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent(method).setData(item), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /**
         * Only query and call matter here; the other operations return null or zero.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
