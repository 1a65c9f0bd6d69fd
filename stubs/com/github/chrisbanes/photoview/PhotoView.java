// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served by any
// registry): a plain ImageView without the pinch-zoom; layouts inflate it, code only shows/hides it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
