// Stand-in (not served by any registry) for media3 (ExoPlayer) NetworkTypeObserver.Listener.
package callbacks;

public interface StateListener {
    void onStateChanged(int networkType);
}
