// Stand-in (not served by any registry) for media3 (ExoPlayer) ListenerSet event with a kind and a value.
package events;

public class IndexedEvent {
    public final int kind;
    public final Object value;

    public IndexedEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
