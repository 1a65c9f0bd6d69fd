package com.example.imr.yldownloader.ui;

import android.app.Dialog;
import android.view.View;

/**
 * position holds the Dialog that both handlers receive.
 */
public final class MainDialogClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final Dialog position;


    public MainDialogClickListener(MainActivity activity,
                                   Dialog position,
                                   int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // type 0 runs lambda12, and any other value runs lambda13.
        switch (type) {
            case 0:
                activity.openWhatsAppStatus(position, view);
                return;
            default:
                activity.openBusinessWhatsAppStatus(position, view);
                return;
        }
    }
}
