package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * One listener class serves two views. index 0 runs lambda1, and any other value runs lambda2.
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
        int currentIndex = this.index;
        LanguagesActivity languagesActivity = this.activity;
        // Unknown indexes fall to the default branch instead of throwing.
        switch (currentIndex) {
            case 0:
                LanguagesActivity.bindViewEvents$lambda1(languagesActivity, view);
                return;
            default:
                LanguagesActivity.bindViewEvents$lambda2(languagesActivity, view);
                return;
        }
    }
}
