// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// AdSize, with the anchored and inline adaptive sizes computed from the screen as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    // adaptive flags the SDK keeps on the size it computes
    private boolean anchoredAdaptive;
    private boolean inlineAdaptive;
    private int inlineMaxHeight;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Screen height in dp for the current orientation, -1 when it cannot be read. */
    private static int screenHeightDp(Context context) {
        if (context == null || context.getResources() == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null || metrics.density <= 0f) {
            return -1;
        }
        return (int) (metrics.heightPixels / metrics.density);
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screenHeight = screenHeightDp(context);
        if (screenHeight == -1) {
            return INVALID;
        }
        int max = Math.min(90, Math.round(screenHeight * 0.15f));
        int tier = width > 655 ? Math.round((width / 728.0f) * 90.0f)
                : width > 632 ? 81
                : width > 526 ? Math.round((width / 468.0f) * 60.0f)
                : width > 432 ? 68
                : Math.round((width / 320.0f) * 50.0f);
        AdSize adSize = new AdSize(width, Math.max(Math.min(tier, max), 50));
        adSize.anchoredAdaptive = true;
        return adSize;
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        int screenHeight = screenHeightDp(context);
        if (screenHeight == -1) {
            return INVALID;
        }
        AdSize adSize = new AdSize(width, 0);
        adSize.inlineMaxHeight = screenHeight;
        adSize.inlineAdaptive = true;
        return adSize;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
