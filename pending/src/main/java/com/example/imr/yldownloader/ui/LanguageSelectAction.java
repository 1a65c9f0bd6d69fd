package com.example.imr.yldownloader.ui;

import android.content.Intent;

import a0.StringMatcher;
import ed.Function0;
import fd.Lambda;
import uc.Unit;

public final class LanguageSelectAction
        extends Lambda implements Function0 {
    final LanguagesActivity outerActivity;

    /**
     * Returns Unit.INSTANCE to satisfy Function0, and the work is done in invokeInternal.
     */
    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    // Applies the chosen language, stores it and leaves the screen
    public final void invokeInternal() {

        // The shared position must be a valid index into arrayList, or get throws
        // IndexOutOfBoundsException.
        outerActivity.setLanguage(outerActivity.arrayList.get(LanguagesActivity.Companion.getPosition()).getLanguageCode());
        // Position and code are saved from the same list entry, so the stored pair stays
        // consistent.
        outerActivity.getSharedPreferencesClass().setLocaleLanguagePosition(LanguagesActivity.Companion.getPosition());
        outerActivity.getSharedPreferencesClass().setLocaleLanguageCode(outerActivity.arrayList.get(LanguagesActivity.Companion.getPosition()).getLanguageCode());
        outerActivity.getSharedPreferencesClass().isFirstRun(false);

        // The branch depends on comesFrom. When neither check passes, Settings opens with
        // languageChanged set to true.
        if (StringMatcher.matches("splash", "compile(pattern)", "input", outerActivity.comesFrom, outerActivity.comesFrom)) {
            outerActivity.sendToNext();
        } else if (StringMatcher.matches("drawer", "compile(pattern)", "input", outerActivity.comesFrom, outerActivity.comesFrom)) {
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
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.outerActivity = activity;
    }
}
