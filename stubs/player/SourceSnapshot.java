// Stand-in (not served by any registry) for media3 (ExoPlayer) ExoPlayerImpl.MediaSourceHolderSnapshot.
package player;

import media.MediaTimeline;

public class SourceSnapshot {
    public MediaTimeline timeline;
}
