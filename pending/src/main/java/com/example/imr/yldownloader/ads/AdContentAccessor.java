package com.example.imr.yldownloader.ads;

public final class AdContentAccessor {
    public AdContentAccessor(fd.e_2 marker) {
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
        oa.i_2.o("<set-?>", str);
        AdContent.content = str;
    }

    public final void setTitle(String str) {
        oa.i_2.o("<set-?>", str);
        AdContent.title = str;
    }

    public final void setImageUrl(String str) {
        oa.i_2.o("<set-?>", str);
        AdContent.imageUrl = str;
    }

    public final void setIconUrl(String str) {
        oa.i_2.o("<set-?>", str);
        AdContent.iconUrl = str;
    }

    public final void setGameUrl(String str) {
        oa.i_2.o("<set-?>", str);
        AdContent.gameUrl = str;
    }
}
