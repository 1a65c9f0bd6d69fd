package com.example.imr.yldownloader.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder {
    /**
     * The marker argument is never read. This constructor only delegates to the private one.
     */
    public UtilityHolder(DefaultConstructorMarker marker) {
        this();
    }

    private UtilityHolder() {
    }
}
