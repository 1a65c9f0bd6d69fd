// Stand-in (not served by any registry) for the Firebase Performance Timer: wall-clock start in
// microseconds and a monotonic reading in microseconds.
package timing;

import android.os.SystemClock;

public class Timer {
    public final long epochMicros = System.currentTimeMillis() * 1000L;
    public final long elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
}
