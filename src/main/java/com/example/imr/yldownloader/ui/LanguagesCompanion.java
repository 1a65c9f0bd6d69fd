package com.example.imr.yldownloader.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanguagesCompanion {
    private LanguagesCompanion() {
    }

    public LanguagesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Reads the static field on LanguagesActivity, so every caller shares one selected index.
     */
    public final int getPosition() {
        return LanguagesActivity.Companion.getPosition();
    }

    public final void setPosition(int position) {
        LanguagesActivity.Companion.setPosition(position);
    }
}
