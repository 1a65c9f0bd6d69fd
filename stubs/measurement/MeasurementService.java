// Stand-in (not served by any registry) for the measurement service.
package measurement;

public interface MeasurementService {
}
