// Stand-in (not served by any registry) for media3 (ExoPlayer) ExoPlayerImpl: the playback state it keeps, its listeners, and the
// video output it was given.
package player;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import media.FrameSize;
import media.PeriodInfo;

public class PlayerCore {
    public int pendingAcks;
    public int discontinuityReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackState playbackState = new PlaybackState();
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public final List sourceSnapshots = new ArrayList();
    public final PeriodInfo period = new PeriodInfo();
    public Object analytics;
    public FrameSize videoSize;
    public final Listeners listeners = new Listeners();
    public Surface videoOutput;

    /** Media3 ListenerSet: each event goes to every listener with its flag. */
    public static final class Listeners {
        public final List<BiConsumer<Integer, Object>> listeners = new ArrayList<>();

        public void sendEvent(int eventFlag, Object event) {
            for (BiConsumer<Integer, Object> listener : new ArrayList<>(listeners)) {
                listener.accept(eventFlag, event);
            }
        }
    }

    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity,
                                   int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored,
                                   boolean repeatCurrentMediaItem) {
        this.playbackState = state;
    }

    public void setVideoOutput(Surface surface) {
        this.videoOutput = surface;
    }
}
