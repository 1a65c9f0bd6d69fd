// Stand-in (not served by any registry) for media3 (ExoPlayer) ProgressiveMediaPeriod: what the seek map sets, and the
// preparation it finishes.
package source;

import extractor.SeekIndex;

public class ProgressivePeriod {
    public SeekIndex seekIndex;
    public Object metadataHeaders;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;
    public final Listener listener;

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    public void finishPrepare() {
        prepared = true;
    }
}
