// Stand-in (not served by any registry) for the Google Mobile Ads SDK MediaView used to host a native
// custom format ad's media: a plain FrameLayout.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

public class ContextHolder extends FrameLayout {
    public ContextHolder(Context context) {
        super(context);
    }
}
