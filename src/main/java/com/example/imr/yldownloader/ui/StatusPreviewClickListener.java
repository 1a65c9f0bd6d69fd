/*
 * Dispatches a click on the status preview screen to StatusPreviewActivity by the action code set
 * at construction. 0 goes back, 1 shares to WhatsApp, and any other value runs the download
 * handler.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;

public final class StatusPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final StatusPreviewActivity activity;

    public StatusPreviewClickListener(StatusPreviewActivity statusPreviewActivity, int action) {
        this.action = action;
        this.activity = statusPreviewActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.activity.onBackClick(it);
                return;
            case 1:
                this.activity.shareOnWhatsapp(it);
                return;
            default:
                this.activity.onDownloadClick(it);
                return;
        }
    }
}
