/*
 * Watches one folder and asks the downloads view model to reload its files when the folder's
 * contents change. Creation, deletion and moves reload at once. Writes are debounced by comparing
 * each modified file's size with the size seen on the previous MODIFY event.
 */
package com.example.imr.yldownloader.mvvm;

import android.content.Context;
import android.os.FileObserver;

import androidx.annotation.Nullable;

import java.io.File;

public final class FolderObserver extends FileObserver {

    final String path;
    final DownloadsViewModel viewModel;
    final Context context;

    public FolderObserver(@Nullable String path, DownloadsViewModel viewModel, Context context) {
        super(path);
this.path = path;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Shared across all files in the folder. It starts at -1, which File.length never returns, so
     * the first MODIFY never reloads. For example, three MODIFY events seeing 100, 200 and 200
     * reload only on the third.
     */
    private long fileSize = -1;

    // CREATE, DELETE, MOVED_FROM, MOVED_TO (a finished download renamed into place): reload at
    // once.
    // MODIFY: reload once the file's size has stopped changing.
    @Override
    public void onEvent(int event, @Nullable String fileName) {
        if(event == CREATE || event == DELETE || event == MOVED_FROM || event == MOVED_TO){
            viewModel.loadFiles(context);
        }else if(event == MODIFY){
            long size = new File(path, fileName).length();
            if(fileSize == size){
                viewModel.loadFiles(context);
            }
            fileSize = size;
        }
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
