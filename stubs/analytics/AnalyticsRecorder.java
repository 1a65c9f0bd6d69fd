// Stand-in (not served by any registry) for media3 (ExoPlayer) DefaultAnalyticsCollector: events stamped with the current
// time, kept in order of sending.
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsRecorder {
    public final List<Object[]> sent = new ArrayList<>();

    public EventStamp currentEventTime() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }

    public void send(EventStamp stamp, int eventFlag, Object event) {
        sent.add(new Object[] {stamp, eventFlag, event});
    }
}
