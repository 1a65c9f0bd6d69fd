/*
 * Getters and setters for AdContent's static fields, so every AdContentAccessor instance reads and
 * writes the same values, and a change made through one is seen by all callers.
 */
package com.example.imr.yldownloader.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdContentAccessor {
    public AdContentAccessor() {
    }

    public final String getContent() {
        return AdContent.content;
    }

    public final String getTitle() {
        return AdContent.title;
    }

    public final String getImageUrl() {
        return AdContent.imageUrl;
    }

    public final String getIconUrl() {
        return AdContent.iconUrl;
    }

    public final String getGameUrl() {
        return AdContent.gameUrl;
    }

    /**
     * Each setter rejects null with a Kotlin null-check exception before storing, so the fields
     * stay non-null strings and start as empty ones.
     */
    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        AdContent.content = content;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        AdContent.title = title;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        AdContent.imageUrl = imageUrl;
    }

    public final void setIconUrl(String iconUrl) {
        Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
        AdContent.iconUrl = iconUrl;
    }

    public final void setGameUrl(String gameUrl) {
        Intrinsics.checkNotNullParameter(gameUrl, "<set-?>");
        AdContent.gameUrl = gameUrl;
    }
}
