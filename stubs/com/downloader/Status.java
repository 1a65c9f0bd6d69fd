// Stand-in for com.downloader.Status (PRDownloader, not served by any registry): the state of a download request.
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
