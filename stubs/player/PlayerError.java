// Stand-in (not served by any registry) for media3 (ExoPlayer) ExoPlaybackException.
package player;

public class PlayerError extends Exception {
    public PlayerError(String message) {
        super(message);
    }
}
