/*
 * Tests the status-saver screens against a fake documents provider. The @Before step registers
 * Storage under the external-storage documents authority, together with a primary volume.
 * DocumentsContract queries on the granted tree are then answered from real files under
 * Robolectric's external storage directory. Each test writes files into the statuses folder,
 * builds StatusSaverActivity, and lets the main looper run. It then inspects the two tab
 * fragments: their lists, the preview and download path, the downloaded list, the tree picker, and
 * a recreation.
 */
package com.example.imr.yldownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.imr.yldownloader.ui.DownloadedStatusActivity;
import com.example.imr.yldownloader.ui.StatusPreviewActivity;
import com.example.imr.yldownloader.ui.StatusSaverActivity;

import java.io.ByteArrayInputStream;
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
import org.robolectric.shadows.StorageVolumeBuilder;

/** Issue 8: WhatsApp statuses through the granted document tree (SDK 35), saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * The tree's document id is the percent-encoded "primary:" path of the statuses folder below
     * external storage; Storage.file maps ids of this form back to files.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder on disk that the TREE id points at; each test creates and fills it before
     * building the screen.
     */
    final File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    /**
     * Test fixture for Android's external-storage documents provider over Robolectric's storage,
     * answering DocumentsContract queries (Robolectric's resolver can't query a DocumentsProvider, and
     * closing a ParcelFileDescriptor fails on this JDK, so file contents are registered streams).
     */
    public static class Storage extends ContentProvider {
        /**
         * Drops the text up to the first ':' (the volume) and resolves the rest under external
         * storage, e.g. "primary:Android/media/x" becomes <external>/Android/media/x; with no ':',
         * indexOf gives -1 and the whole id is used.
         */
        static File file(String id) {
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Document URIs under a tree have the path tree/<treeId>/document/<docId>, so segment
            // 3 is the document id; a children query adds "children" as a fifth segment, e.g.
            // [tree, T, document, D, children] has size 5.
            String id = uri.getPathSegments().get(3);
            boolean children = uri.getPathSegments().size() > 4;
            MatrixCursor c = new MatrixCursor(projection);
            for (File f : children ? file(id).listFiles() : new File[]{file(id)}) {
                // The existence check lets a query for a missing folder return an empty cursor
                // instead of a row.
                if (f.exists()) {
                    // Child ids are the parent id plus "/" plus the name, so they map back through
                    // file(); every file gets the same generic MIME type, so in this fixture only
                    // the file name separates photos from videos.
                    c.newRow().add(Document.COLUMN_DOCUMENT_ID, children ? id + "/" + f.getName() : id)
                            .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                            .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE);
                }
            }
            return c;
        }

        /**
         * Only query is answered; the other operations do nothing, and file contents come from the
         * registered streams instead.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void storage() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        info.packageName = app.getPackageName();
        info.name = Storage.class.getName();
        // Creating the provider with this ProviderInfo attaches it under the documents authority,
        // so resolver queries on that authority reach Storage.
        Robolectric.buildContentProvider(Storage.class).create(info);
        // A mounted, emulated primary volume rooted at external storage lets the storage manager
        // resolve the "primary" volume named in the document ids.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        // The PROVIDER_INTERFACE filter makes the package manager report Storage as a documents
        // provider for the authority.
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(app, Storage.class), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    void idle() {
        // Runs the main-thread tasks that are due now; unlike idleMainLooper with a duration, it
        // does not move the clock ahead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    StatusSaverActivity saver() {
        // The test with the downloaded list checks that this "whatsapp" extra is passed on to the
        // next screen.
        Intent intent = new Intent(app, StatusSaverActivity.class).putExtra("whatsapp", "whatsapp");
        StatusSaverActivity activity = Robolectric.buildActivity(StatusSaverActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static View tab(StatusSaverActivity activity, int index, int id) {
        List<Fragment> tabs = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // The fragment manager's order is not relied on; sorting by simple name gives a fixed
        // order, since "StatusFragment" sorts before "StatusVideoFragment" ('F' < 'V').
        tabs.sort((a, b) -> a.getClass().getSimpleName().compareTo(b.getClass().getSimpleName()));
        return tabs.get(index).requireView().findViewById(id); // 0: StatusFragment (photos), 1: StatusVideoFragment
    }

    static RecyclerView list(StatusSaverActivity activity, int index) {
        return (RecyclerView) tab(activity, index, R.id.recyclerView);
    }

    @Test
    public void statusesAreListedSavedAndShownInTheSavedList() throws Exception {
        // mkdirs returning true shows the folder did not exist before this test.
        assertTrue(statuses.mkdirs());
        byte[] photo = {1, 2, 3, 4, 5};
        // One photo, one video and one text file: counts of 1 and 1 below show that the text file
        // is listed in neither tab.
        Files.write(new File(statuses, "photo.jpg").toPath(), photo);
        Files.write(new File(statuses, "clip.mp4").toPath(), new byte[]{9, 9});
        Files.write(new File(statuses, "note.txt").toPath(), new byte[]{7});
        app.getContentResolver().takePersistableUriPermission(Uri.parse(TREE), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Storage cannot open files, so the photo's document URI gets a stream of the same bytes;
        // saving reads these bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(Uri.parse(TREE),
                "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/photo.jpg"), () -> new ByteArrayInputStream(photo));
        StatusSaverActivity activity = saver();

        RecyclerView photos = list(activity, 0), videos = list(activity, 1);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());
        // Clicking the video row starts an intent whose "ImageDataUri" list holds the clip's URI
        // first.
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertTrue(video.<Uri>getParcelableArrayListExtra("ImageDataUri").get(0).getPath().endsWith("/clip.mp4"));
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusPreviewActivity.class.getName(), preview.getComponent().getClassName());

        StatusPreviewActivity previewActivity = Robolectric.buildActivity(StatusPreviewActivity.class, preview).setup().get();
        assertEquals("photo.jpg", ((TextView) previewActivity.findViewById(R.id.tvTitle)).getText().toString());
        // Download writes to Downloads/<appname>/WhatsAppStatus/photo.jpg; matching bytes prove
        // the copy came from the registered stream.
        previewActivity.findViewById(R.id.btnDownload).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.appname) + "/WhatsAppStatus/photo.jpg");
        assertArrayEquals(photo, Files.readAllBytes(saved.toPath()));

        activity.findViewById(R.id.ivDownloadedStatus).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("whatsapp", next.getStringExtra("whatsapp"));
        DownloadedStatusActivity downloaded = Robolectric.buildActivity(DownloadedStatusActivity.class, next).setup().get();
        // Polls up to 100 times, 20 ms apart (about 2 s), sleeping so other threads can fill the
        // static arrayFiles list and idling so main-thread posts run.
        for (int i = 0; i < 100 && DownloadedStatusActivity.arrayFiles.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // arrayFiles is static and must hold exactly the one saved file.
        assertEquals(List.of(saved), DownloadedStatusActivity.arrayFiles);
        assertEquals(1, downloaded.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.GONE, downloaded.getLlNoVideo().getVisibility());
    }

    @Test
    public void emptyFolderShowsNoData() {
        // The folder exists but is empty, and no tree grant is taken.
        assertTrue(statuses.mkdirs());
        StatusSaverActivity activity = saver();
        assertEquals(View.VISIBLE, tab(activity, 0, R.id.tvNoDataFound).getVisibility());
        assertEquals(View.VISIBLE, tab(activity, 1, R.id.tvNoDataFound).getVisibility());
    }

    @Test
    public void missingFolderAsksForTheTree() throws Exception {
        // No folder exists here, so the saver starts the tree picker for a result.
        StatusSaverActivity cancelled = saver();
        Intent picker = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker starts at the statuses folder, given as a document URI with the same encoded
        // id as TREE.
        assertTrue(picker.<Uri>getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString()
                .endsWith("/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        // Cancelling the picker finishes the saver.
        shadowOf(cancelled).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        StatusSaverActivity activity = saver();
        // The folder and its one PNG are created after launch but before the picker's result, so
        // only the returned tree makes them visible.
        assertTrue(statuses.mkdirs());
        Files.write(new File(statuses, "photo.png").toPath(), new byte[]{1});
        Intent tree = new Intent().setData(Uri.parse(TREE));
        // Answers the pending picker request with RESULT_OK and the tree URI as the result data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, tree);
        idle();
        // The PNG counts as a photo, and the video tab shows its no-data text.
        assertEquals(1, list(activity, 0).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab(activity, 1, R.id.tvNoDataFound).getVisibility());
    }

    /** A rotation rebuilds both tabs through the fragment manager, and they still list the app's statuses. */
    @Test
    public void tabsSurviveRecreationAndKeepTheirApp() throws Exception {
        assertTrue(statuses.mkdirs());
        Files.write(new File(statuses, "photo.jpg").toPath(), new byte[]{1});
        app.getContentResolver().takePersistableUriPermission(Uri.parse(TREE), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(app, StatusSaverActivity.class).putExtra("whatsapp", "whatsapp");
        // The controller is kept so the same screen can be recreated below.
        ActivityController<StatusSaverActivity> screen = Robolectric.buildActivity(StatusSaverActivity.class, intent).setup();
        idle();
        // recreate destroys the activity and builds a new one; the tabs come back through the
        // fragment manager instead of being made again by hand.
        screen.recreate();
        idle();
        // screen.get() now returns the new instance, so the lists checked belong to the rebuilt
        // tabs.
        assertEquals(1, list(screen.get(), 0).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab(screen.get(), 1, R.id.tvNoDataFound).getVisibility());
    }
}
