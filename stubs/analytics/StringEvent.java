// Stand-in (not served by any registry) for media3 (ExoPlayer) analytics event carrying a string (a decoder name).
package analytics;

public class StringEvent {
    public final EventStamp stamp;
    public final String value;
    public final int kind;

    public StringEvent(EventStamp stamp, String value, int kind) {
        this.stamp = stamp;
        this.value = value;
        this.kind = kind;
    }
}
