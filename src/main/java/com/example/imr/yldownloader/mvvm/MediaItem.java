/*
 * A mutable holder for one media file. It keeps the path, the size already formatted as display
 * text, and whether the file is a video. Nothing here checks the path or parses the size.
 */
package com.example.imr.yldownloader.mvvm;

import org.jetbrains.annotations.NotNull;

public final class MediaItem {

    private @NotNull String filePath;
    private @NotNull String fileSize;
    /**
     * Set by the caller; nothing here inspects the file to decide it.
     */
    private boolean isVideo;

    public MediaItem(@NotNull String filePath, @NotNull String fileSize, boolean isVideo) {
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.isVideo = isVideo;
    }

    public final @NotNull String getFilePath() {
        return this.filePath;
    }

    public final @NotNull String getFileSize() {
        return this.fileSize;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    public final void setFilePath(@NotNull String filePath) {
        this.filePath = filePath;
    }

    public final void setFileSize(@NotNull String fileSize) {
        this.fileSize = fileSize;
    }

    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

}
