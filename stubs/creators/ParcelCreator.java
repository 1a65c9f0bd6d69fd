// Stand-in (not served by any registry) for another merged SafeParcelable Creator of the Google Mobile
// Ads SDK; see ads.client.SafeParcelCreator.
package creators;

public class ParcelCreator extends ads.client.SafeParcelCreator {
    public ParcelCreator(int kind) {
        super(kind);
    }
}
