// Stand-in for com.downloader.OnCancelListener (PRDownloader, not served by any registry): hears the cancel of a download, on the main looper.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
