// Stand-in (not served by any registry) for media3 (ExoPlayer) analytics event carrying an error.
package analytics;

public class ErrorEvent {
    public final EventStamp stamp;
    public final Exception error;
    public final int kind;

    public ErrorEvent(EventStamp stamp, Exception error, int kind) {
        this.stamp = stamp;
        this.error = error;
        this.kind = kind;
    }
}
