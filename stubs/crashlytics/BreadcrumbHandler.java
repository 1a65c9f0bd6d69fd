// Stand-in (not served by any registry) for the Firebase Crashlytics breadcrumb handler.
package crashlytics;

public class BreadcrumbHandler {
    public final CrashlyticsCore core;

    public BreadcrumbHandler(CrashlyticsCore core) {
        this.core = core;
    }
}
