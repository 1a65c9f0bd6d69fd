// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance, not served by any registry): plain;
// a named trace with its custom attributes. Nothing is measured or sent.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    // The Performance internals in ads/client/DelegatingAdapter read these by their R8 names: the
    // trace name (F), start and end timers (M, N), counters (G), subtraces (J) and sessions (I).
    public String F;
    public timing.Timer M;
    public timing.Timer N;
    public final Map<String, counters.TraceCounter> G = new ConcurrentHashMap<>();
    public final java.util.ArrayList<Trace> J = new java.util.ArrayList<>();
    public final java.util.List<sessions.SessionInfo> I = new java.util.ArrayList<>();

    Trace() {
    }

    @NonNull
    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }
}
