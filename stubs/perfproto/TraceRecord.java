// Stand-in (not served by any registry) for the Firebase Performance TraceMetric proto: name, times,
// counters, attributes, subtraces and sessions.
package perfproto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceRecord {
    String name;
    long startMicros;
    long durationMicros;
    final Map<String, Long> counters = new HashMap<>();
    final Map<String, String> attributes = new HashMap<>();
    final List<TraceRecord> subtraces = new ArrayList<>();
    final List<SessionRecord> sessions = new ArrayList<>();

    public static TraceRecordBuilder newBuilder() {
        return new TraceRecordBuilder();
    }

    public static Map mutableCounters(TraceRecord record) {
        return record.counters;
    }

    public static Map mutableAttributes(TraceRecord record) {
        return record.attributes;
    }

    public static void addAllSessions(TraceRecord record, List sessions) {
        record.sessions.addAll(sessions);
    }
}
