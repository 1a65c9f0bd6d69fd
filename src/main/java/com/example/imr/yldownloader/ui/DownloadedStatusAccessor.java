/*
 * Gives shared read and write access to the status adapter and file list, which are stored as
 * static fields on DownloadedStatusActivity, so every instance sees the same values. Getters fail
 * fast instead of returning null when a field was never set.
 */
package com.example.imr.yldownloader.ui;

import com.example.imr.yldownloader.adapters.StatusAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class DownloadedStatusAccessor {
    /**
     * If no setter call has stored the adapter yet, this throws
     * UninitializedPropertyAccessException naming adapterClass; the following throw null is never
     * reached.
     */
    public final StatusAdapter getAdapterClass() {
        StatusAdapter statusAdapter = DownloadedStatusActivity.adapterClass;
        if (statusAdapter != null) {
            return statusAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterClass");
        throw null;
    }

    public final ArrayList<File> getArrayFiles() {
        ArrayList<File> arrayList = DownloadedStatusActivity.arrayFiles;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("arrayFiles");
        throw null;
    }

    /**
     * Null is rejected here, so once a field is set it stays non-null.
     */
    public final void setAdapterClass(StatusAdapter statusAdapter) {
        Intrinsics.checkNotNullParameter(statusAdapter, "<set-?>");
        DownloadedStatusActivity.adapterClass = statusAdapter;
    }

    public final void setArrayFiles(ArrayList<File> arrayFiles) {
        Intrinsics.checkNotNullParameter(arrayFiles, "<set-?>");
        DownloadedStatusActivity.arrayFiles = arrayFiles;
    }

    public DownloadedStatusAccessor() {
    }
}
