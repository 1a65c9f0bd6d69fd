package com.example.imr.yldownloader.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The Instagram browser's WebView (InstagramWebActivity). It adds nothing to WebView; the
 * layout names this class, so it carries the constructors a layout inflater calls.
 */
public class InstagramWebView extends WebView {

    public InstagramWebView(Context context) {
        super(context);
    }

    public InstagramWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstagramWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
