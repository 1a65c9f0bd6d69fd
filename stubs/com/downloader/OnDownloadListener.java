// Stand-in for com.downloader.OnDownloadListener (PRDownloader, not served by any registry): hears the end of a
// download, on the main looper.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
