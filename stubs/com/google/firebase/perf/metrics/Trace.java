// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance, not served by any registry): plain;
// a named trace with its custom attributes. Nothing is measured or sent.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    // The Performance internals in ads/client/DelegatingAdapter read these: the trace name, start
    // and end timers, counters, subtraces and sessions.
    public String name;
    public timing.Timer startTime;
    public timing.Timer endTime;
    public final Map<String, counters.TraceCounter> counters = new ConcurrentHashMap<>();
    public final java.util.ArrayList<Trace> subtraces = new java.util.ArrayList<>();
    public final java.util.List<sessions.SessionInfo> sessions = new java.util.ArrayList<>();

    Trace() {
    }

    @NonNull
    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }
}
