// Stand-in (not served by any registry) for the Firebase Performance TraceMetric proto builder
// (instance is the message being built; copyOnWrite() readies it for changes; build() builds).
package perfproto;

public class TraceRecordBuilder {
    public TraceRecord instance = new TraceRecord();

    public void copyOnWrite() {
    }

    public TraceRecordBuilder setName(String name) {
        instance.name = name;
        return this;
    }

    public TraceRecordBuilder setStartMicros(long micros) {
        instance.startMicros = micros;
        return this;
    }

    public TraceRecordBuilder setDurationMicros(long micros) {
        instance.durationMicros = micros;
        return this;
    }

    public TraceRecordBuilder addSubtrace(TraceRecord subtrace) {
        instance.subtraces.add(subtrace);
        return this;
    }

    public Object build() {
        return instance;
    }
}
