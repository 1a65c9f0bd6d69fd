// Stand-in (not served by any registry) for the Firebase Crashlytics AnalyticsEventReceiver.
package analytics;

public interface AnalyticsEventReceiver {
    void recordBreadcrumb(String name, android.os.Bundle params);
}
