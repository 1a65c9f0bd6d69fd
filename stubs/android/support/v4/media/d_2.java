// Stand-in (not served by any registry) for the same R8-repackaged Google Mobile Ads SDK class as
// AdServiceFactory under its other name: the report made when an ad format falls back.
package android.support.v4.media;

import android.content.Context;

public class d_2 {
    public static void e(Context context, String format) {
        AdServiceFactory.logFormat(context, format);
    }
}
