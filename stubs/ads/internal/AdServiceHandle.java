// Stand-in (not served by any registry) for a Google Mobile Ads SDK internal service handle.
package ads.internal;

public class AdServiceHandle {
}
