/*
 * One listener class serves several URLActivity views. The mode given at construction picks which
 * static handler receives the activity and the clicked view.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;

public final class URLClickListener implements View.OnClickListener {
    public final int mode;
    public final URLActivity activity;


    public URLClickListener(URLActivity activity,
                            int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (mode) {
            case 0:
                URLActivity.onPasteClick(activity, view);
                return;
            case 1:
                URLActivity.onBackClick(activity, view);
                return;
            case 2:
                URLActivity.onMyDownloadsClick(activity, view);
                return;
            case 3:
                URLActivity.onDownloadClick(activity, view);
                return;
            case 4:
                URLActivity.dismissPermissionDialog(activity, view);
                return;
            // Modes 5 and up, and any negative mode, land here and open the app settings.
            default:
                URLActivity.openAppSettings(activity, view);
                return;
        }
    }
}
