// Stand-in (not served by any registry) for the Firebase Crashlytics BreadcrumbSource.
package breadcrumbs;

public interface BreadcrumbSource {
    void registerReceiver(crashlytics.BreadcrumbHandler handler);
}
