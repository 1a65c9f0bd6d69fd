// Stand-in (not served by any registry) for media3 (ExoPlayer) DefaultDrmSessionManager. No DRM scheme is available here, so a session is never acquired.
package drm;

public class SessionManager {
    public int prepareCount;
    public android.os.Looper playbackLooper;
    public final java.util.Set references = new java.util.HashSet();

    public Object acquireSession(android.os.Looper looper, Object eventDispatcher, media.TrackFormat format, boolean shouldReportAcquire) {
        return null;
    }
}
