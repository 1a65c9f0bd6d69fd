// Stand-in (not served by any registry) for a Google Mobile Ads SDK event callback interface that
// the merged adapter class carries; no member of it is called here.
package ads.events;

public interface AdEventCallback {
}
