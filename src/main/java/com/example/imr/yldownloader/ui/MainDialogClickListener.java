package com.example.imr.yldownloader.ui;

import android.app.Dialog;
import android.view.View;

/**
 * dialog is the WhatsApp selection dialog that both handlers receive.
 */
public final class MainDialogClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final Dialog dialog;


    public MainDialogClickListener(MainActivity activity,
                                   Dialog dialog,
                                   int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // type 0 opens the WhatsApp statuses, and any other value the WhatsApp Business ones.
        switch (type) {
            case 0:
                activity.openWhatsAppStatus(dialog, view);
                return;
            default:
                activity.openBusinessWhatsAppStatus(dialog, view);
                return;
        }
    }
}
