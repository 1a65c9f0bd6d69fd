// Stand-in (not served by any registry) for the Firebase Crashlytics core: start time and controller.
package crashlytics;

public class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashlyticsController controller = new CrashlyticsController();
}
