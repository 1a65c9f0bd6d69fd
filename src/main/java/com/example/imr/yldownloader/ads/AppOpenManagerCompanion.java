package com.example.imr.yldownloader.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion of AppOpenManager (AppOpenManager.Companion). The shared flags live as static fields of
 * AppOpenManager.
 */
public final class AppOpenManagerCompanion {
    public AppOpenManagerCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private AppOpenManagerCompanion() {
    }
}
