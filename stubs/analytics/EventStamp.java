// Stand-in (not served by any registry) for media3 (ExoPlayer) AnalyticsListener.EventTime.
package analytics;

public class EventStamp {
    public final long realtimeMs;

    public EventStamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
