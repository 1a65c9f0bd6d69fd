// Stand-in (not served by any registry) for media3 (ExoPlayer) ExoPlayerImpl.ComponentListener.
package player;

public class PlayerListener implements video.VideoEventListener {
    public final PlayerCore player;

    public PlayerListener(PlayerCore player) {
        this.player = player;
    }
}
