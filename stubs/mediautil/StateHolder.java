// Stand-in (not served by any registry) for media3 (ExoPlayer) NetworkTypeObserver: the network type read under its lock.
package mediautil;

public class StateHolder {
    public final Object lock = new Object();
    public int state;
}
