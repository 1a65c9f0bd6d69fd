// Stand-in (not served by any registry) for the Firebase Performance Counter: a named count.
package counters;

import java.util.concurrent.atomic.AtomicLong;

public class TraceCounter {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public TraceCounter(String name) {
        this.name = name;
    }
}
