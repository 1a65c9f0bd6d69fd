/*
 * Holds a public fully-drawn flag, a lock object and a list of report callbacks; the flag starts
 * false and the list empty.
 */
package androidx.activity;

import java.util.ArrayList;

public final class FullyDrawnReporter {
    public boolean reportedFullyDrawn;
    public final Object lock = new Object();
    public final ArrayList onReportCallbacks = new ArrayList();

    public FullyDrawnReporter(java.util.concurrent.Executor executor, kotlin.jvm.functions.Function0 callback) {
    }
}
