// Stand-in (not served by any registry) for media3 (ExoPlayer) Audio/VideoRendererEventListener.EventDispatcher.
package dispatch;

public class ListenerDispatcher {
    public final Object listener;

    public ListenerDispatcher(Object listener) {
        this.listener = listener;
    }
}
