// Stand-in (not served by any registry) for the Firebase Performance TraceMetric proto builder
// (D is the message being built; i() readies it for changes; g() builds).
package perfproto;

public class TraceRecordBuilder {
    public TraceRecord D = new TraceRecord();

    public void i() {
    }

    public TraceRecordBuilder setName(String name) {
        D.name = name;
        return this;
    }

    public TraceRecordBuilder setStartMicros(long micros) {
        D.startMicros = micros;
        return this;
    }

    public TraceRecordBuilder setDurationMicros(long micros) {
        D.durationMicros = micros;
        return this;
    }

    public TraceRecordBuilder addSubtrace(TraceRecord subtrace) {
        D.subtraces.add(subtrace);
        return this;
    }

    public Object g() {
        return D;
    }
}
