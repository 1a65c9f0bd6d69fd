/*
 * Ad text and URLs held in static fields, starting empty, read and written through Companion.
 */
package com.example.imr.yldownloader.ads;

public final class AdContent {
    public static final AdContentAccessor Companion = new AdContentAccessor();
    static String content = "";
    static String title = "";
    static String imageUrl = "";
    static String iconUrl = "";
    static String gameUrl = "";
}
