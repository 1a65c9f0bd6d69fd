/*
 * Runs after the language screen's Next animation. It applies and stores the language at the
 * shared selected position, clears the first-run flag, then routes by where the screen was opened
 * from.
 */
package com.example.imr.yldownloader.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectAction
        extends Lambda<Unit> implements Function0<Unit> {
    final LanguagesActivity outerActivity;

    @Override
    public Unit invoke() {
        // Function0 must return a value, so invoke does the work in invokeInternal and returns
        // Unit.
        invokeInternal();
        return Unit.INSTANCE;
    }

    // Applies the chosen language, stores it and leaves the screen
    public final void invokeInternal() {

        // The position comes from the companion's shared state on each read, so it must be a valid
        // index into arrayList.
        outerActivity.setLanguage(outerActivity.arrayList.get(LanguagesActivity.Companion.getPosition()).getLanguageCode());
        outerActivity.getSharedPreferencesClass().setLocaleLanguagePosition(LanguagesActivity.Companion.getPosition());
        outerActivity.getSharedPreferencesClass().setLocaleLanguageCode(outerActivity.arrayList.get(LanguagesActivity.Companion.getPosition()).getLanguageCode());
        outerActivity.getSharedPreferencesClass().isFirstRun(false);

        // matches tests the whole string as a regex. Any value other than splash or drawer goes to
        // settings with languageChanged set.
        if (outerActivity.getComesFrom().matches("splash")) {
            outerActivity.sendToNext();
        } else if (outerActivity.getComesFrom().matches("drawer")) {
            outerActivity.startActivity(new Intent(outerActivity, MainActivity.class));
            outerActivity.finish();
        } else {
            Intent intent = new Intent(outerActivity, SettingActivity.class);
            intent.putExtra("languageChanged", true);
            outerActivity.startActivity(intent);
            outerActivity.finish();
        }
    }

    public LanguageSelectAction(LanguagesActivity activity) {
        super(0);
        this.outerActivity = activity;
    }
}
