// Stand-in (not served by any registry) for the Google Play services DefaultClock.
package gms.client;

public class DefaultClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
