// Stand-in (not served by any registry) for the measurement frontend (event logging entry point).
// Without the measurement service, an event is written to the log.
package measurement;

import android.os.Bundle;
import android.util.Log;

import gms.client.DefaultClock;

public class MeasurementFrontend {
    public MeasurementService service;
    private final DefaultClock clock = new DefaultClock();

    public Object clock() {
        return clock;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean intercept, boolean dispatch, long timestampMillis) {
        Log.v("FA", "Logging event (" + origin + "): " + name + ", " + params + " at " + timestampMillis);
    }
}
