// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAdLoadCallback binder interface.
package ads.client;

public interface LanguageClickListener extends android.os.IInterface {
}
