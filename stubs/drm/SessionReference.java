// Stand-in (not served by any registry) for media3 (ExoPlayer) DefaultDrmSessionManager.PreacquiredSessionReference.
package drm;

public class SessionReference {
    public final SessionManager manager;
    public final Object eventDispatcher;
    public boolean released;
    public Object session;

    public SessionReference(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
