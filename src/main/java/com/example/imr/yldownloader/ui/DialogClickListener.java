package com.example.imr.yldownloader.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog through InAppActivity for action 0. Every other value closes it through
 * Dialog.dismiss() directly.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                InAppActivity.dismissDialog(this.dialog, it);
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
