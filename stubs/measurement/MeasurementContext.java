// Stand-in (not served by any registry) for the measurement context that owns the logger.
package measurement;

public class MeasurementContext {
    private final MeasurementLogger logger = new MeasurementLogger();

    public MeasurementLogger logger() {
        return logger;
    }
}
