// Stand-in (not served by any registry) for media3 (ExoPlayer) SphericalGLSurfaceView: its surface texture, surface and video listeners.
package spherical;

public class SphereView {
    public android.graphics.SurfaceTexture surfaceTexture;
    public android.view.Surface surface;
    public final java.util.concurrent.CopyOnWriteArrayList<player.PlayerListener> videoListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
}
