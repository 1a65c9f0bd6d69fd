package com.example.imr.yldownloader.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdContentAccessor {
    public AdContentAccessor(DefaultConstructorMarker marker) {
        this();
    }

    private AdContentAccessor() {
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

    public final void setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        AdContent.content = str;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        AdContent.title = str;
    }

    public final void setImageUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        AdContent.imageUrl = str;
    }

    public final void setIconUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        AdContent.iconUrl = str;
    }

    public final void setGameUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        AdContent.gameUrl = str;
    }
}
