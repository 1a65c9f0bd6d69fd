// Stand-in (not served by any registry) for the Google Mobile Ads SDK IMuteThisAdReason binder interface.
package ads.client;

public interface MuteThisAdReason extends android.os.IInterface {
}
