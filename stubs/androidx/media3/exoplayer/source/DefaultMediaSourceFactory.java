// Stand-in for androidx.media3 (not served by any registry): DefaultMediaSourceFactory, handed to
// ExoPlayer.Builder; the plain player keeps it and reads nothing from it.
package androidx.media3.exoplayer.source;

import android.content.Context;

public final class DefaultMediaSourceFactory {
    public DefaultMediaSourceFactory(Context context) {
    }
}
