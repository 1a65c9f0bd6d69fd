// Stand-in (not served by any registry) for the Firebase Crashlytics SettingsProvider.
package settings;

public interface SettingsProvider {
}
