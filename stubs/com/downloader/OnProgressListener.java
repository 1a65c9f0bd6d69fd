// Stand-in for com.downloader.OnProgressListener (PRDownloader, not served by any registry): hears the bytes
// written so far, on the main looper.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
