// Stand-in for com.downloader.OnStartOrResumeListener (PRDownloader, not served by any registry): hears the start or resume of a download, on the main looper.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
