// Stand-in (not served by any registry) for the Google Mobile Ads SDK binder stub base under the
// name part of the code uses. See ads.internal.AdsStub.
package ads.internal;

public class BinderBase extends AdsStub {
    public BinderBase(String descriptor) {
        super(descriptor);
    }
}
