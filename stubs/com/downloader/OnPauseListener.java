// Stand-in for com.downloader.OnPauseListener (PRDownloader, not served by any registry): hears the pause of a download, on the main looper.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
