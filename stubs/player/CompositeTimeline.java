// Stand-in (not served by any registry) for media3 (ExoPlayer) PlaylistTimeline: the timelines of the playlist's sources.
package player;

import media.MediaTimeline;

public class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public CompositeTimeline(MediaTimeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
