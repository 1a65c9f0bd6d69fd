/*
 * Factory for the downloading-history fragment. Both parameters are checked with Kotlin's null
 * checks, which throw on null, and then a new fragment with an empty argument bundle is returned.
 */
package app.status;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadingHistoryFragmentCompanion {
    public DownloadingHistoryFragmentCompanion() {
    }

    public final DownloadingHistoryFragment newInstance(String param1, String param2) {
        Intrinsics.checkNotNullParameter(param1, "param1");
        Intrinsics.checkNotNullParameter(param2, "param2");
        DownloadingHistoryFragment downloadingHistoryFragment = new DownloadingHistoryFragment();
        downloadingHistoryFragment.setArguments(new Bundle());
        return downloadingHistoryFragment;
    }
}
