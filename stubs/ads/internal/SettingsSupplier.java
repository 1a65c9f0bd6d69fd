// Stand-in (not served by any registry) for the Google Mobile Ads SDK settings supplier.
package ads.internal;

public interface SettingsSupplier {
    Object getConfig();
}
