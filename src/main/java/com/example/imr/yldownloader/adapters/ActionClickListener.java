/*
 * Routes a click to one of three static handlers on DownloadedVideoAdapter, chosen by an integer
 * action code fixed at construction, and passes along the stored adapter, the row position and the
 * clicked view.
 */
package com.example.imr.yldownloader.adapters;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadedVideoAdapter adapter;
    public final int position;

    public ActionClickListener(DownloadedVideoAdapter downloadedVideoAdapter, int position, int action) {
        this.action = action;
        this.adapter = downloadedVideoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes to onPlayClick and 1 goes to onShareClick; every other value, including
        // negatives, falls through to onDeleteClick.
        switch (this.action) {
            case 0:
                DownloadedVideoAdapter.onPlayClick(this.adapter, this.position, view);
                return;
            case 1:
                DownloadedVideoAdapter.onShareClick(this.adapter, this.position, view);
                return;
            default:
                DownloadedVideoAdapter.onDeleteClick(this.adapter, this.position, view);
                return;
        }
    }
}
