// Stand-in (not served by any registry) for the measurement OnEventListener (AppMeasurementSdk).
package measurementapi;

public interface MeasurementEventListener {
}
