// Stand-in (not served by any registry) for media3 (ExoPlayer) PlaybackInfo.
package player;

import media.MediaTimeline;
import source.PeriodId;

public class PlaybackState {
    public MediaTimeline timeline = new MediaTimeline();
    public PeriodId periodId;
    public long discontinuityStartUs;
    public long positionUs;
}
