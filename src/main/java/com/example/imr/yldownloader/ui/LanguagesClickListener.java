package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * One listener class serves two views. index 0 is Next (animate, then LanguageSelectAction), and
 * any other value is back.
 */
public final class LanguagesClickListener implements View.OnClickListener {
    public final int index;
    public final LanguagesActivity activity;

    public LanguagesClickListener(LanguagesActivity languagesActivity, int index) {
        this.index = index;
        this.activity = languagesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Unknown indexes fall to the default branch instead of throwing.
        switch (index) {
            case 0:
                activity.applyScaleAnimation(view, new LanguageSelectAction(activity));
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
