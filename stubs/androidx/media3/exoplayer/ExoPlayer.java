// Stand-in for androidx.media3 (not served by any registry): ExoPlayer and ExoPlayer.Builder; build()
// gives a plain player that keeps its media item, its play/pause state and its listeners.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public interface ExoPlayer extends Player {
    final class Builder {
        private final Context context;
        private DefaultMediaSourceFactory mediaSourceFactory;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(DefaultMediaSourceFactory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayerImpl();
        }
    }
}
