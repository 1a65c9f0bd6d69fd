// Stand-in (not served by any registry) for the Google Mobile Ads SDK VideoController wrapper over
// the native ad's IVideoController.
package ads.internal;

public class NativeVideoController {
    public final Object controller;

    public NativeVideoController(Object controller) {
        this.controller = controller;
    }
}
