package com.example.imr.yldownloader.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.annotation.NonNull;

import language.DownloadItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Static access point for the state held in ApplicationClass; every getter and setter here reads
 * or writes ApplicationClass static fields.
 */
public final class AppCompanion {
    public AppCompanion() {}

    /**
     * Get the singleton of ApplicationClass class.
     *
     * @return ApplicationClass instance.
     */
    public final ApplicationClass getMAppInstance() {
        return ApplicationClass.mAppInstance;
    }

    /**
     * Set the singleton of ApplicationClass class.
     *
     * @param appInstance ApplicationClass
     */
    public final void setMAppInstance(@NonNull ApplicationClass appInstance) {
        ApplicationClass.mAppInstance = appInstance;
    }

    /**
     * Get the singleton of ApplicationClass class.
     *
     * @return ApplicationClass instance.
     */
    public final synchronized ApplicationClass getAppInstance() {
        return getMAppInstance();
    }


    /**
     * Get the shared DownloadItem list.
     *
     * @return DownloadItem list.
     */
    public final ArrayList<DownloadItem> getNewdownloadlist() {
        return ApplicationClass.Companion.getNewdownloadlist();
    }

    /**
     * Set the shared DownloadItem list.
     *
     * @param newDownloadLists DownloadItem list
     */
    public final void setNewdownloadlist(@NonNull ArrayList<DownloadItem> newDownloadLists) {
        // Replaces the shared list itself, so code still holding the old reference keeps seeing
        // the old list.
        ApplicationClass.Companion.setNewdownloadlist(newDownloadLists);
    }

    /**
     * Called when the media scanner has finished with a file; passes the
     * file path and uri on to scanFileCallback.
     * @param path path of the scanned file
     * @param uri  uri of file
     */
    public static void onScanComplete(Uri uri, String path){
        scanFileCallback(path, uri);
    }

    private static void scanFileCallback(String path, Uri uri) {}

    /**
     * @param bytes Represent the current downloaded bytes of downloading posts
     * @return value of bytes as Mb string
     */
    private String getBytesToMBString(long bytes) {
        // Divides by 1048576 (2^20), so 1572864 bytes gives "1.50Mb". Locale.ENGLISH keeps the
        // decimal point a dot.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / 1048576.0d);
    }

    
    /**
     * Make progress string in the form "downloaded/total" in Mb
     *
     * @param downloaded downloads data
     * @param total      Represent the total file size
     */


    @NonNull
    String getProgressinString(long downloaded, long total) {
        // For example, 524288 and 1048576 give "0.50Mb/1.00Mb".
        return getBytesToMBString(downloaded) + '/' + getBytesToMBString(total);

    }


    /**
     *  @param path this is the file path for the file
     */
    synchronized void scanFile(final String path) {
        // Uses the application instance as the Context, so setMAppInstance must have run before
        // any scan.
        MediaScannerConnection.scanFile(getMAppInstance(), new String[]{path}, new String[]{"*/*"},
                (scannedPath, uri) -> onScanComplete(uri, scannedPath));


        }

}
