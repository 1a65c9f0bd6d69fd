// Stand-in (not served by any registry) for media3 (ExoPlayer) ExoPlayerImplInternal.PlaybackInfoUpdate.
package player;

public class PlaybackUpdate {
    public int acks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public Object state;
}
