/*
 * Forwards reads and writes of the selected language position to LanguagesActivity.Companion, so
 * both share one value.
 */
package com.example.imr.yldownloader.ui;

public final class LanguagesCompanion {
    public LanguagesCompanion() {
    }

    public final int getPosition() {
        return LanguagesActivity.Companion.getPosition();
    }

    public final void setPosition(int position) {
        LanguagesActivity.Companion.setPosition(position);
    }
}
