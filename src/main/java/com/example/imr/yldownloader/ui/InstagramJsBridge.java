/*
 * Exposes methods to JavaScript in the Instagram web view and turns page results into UI work or
 * navigation on InstagramWebActivity. Interface methods hand view changes to runOnUiThread. The
 * download paths fill or read the activity's shared link list and pass it to ShowVideoActivity as
 * "ARRAYLIST" inside the "BUNDLE" extra. showNotFoundToast is where showToast ends up, through
 * InstagramRunnable.
 */
package com.example.imr.yldownloader.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import app.res.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramJsBridge {
    final InstagramWebActivity activity;

    public InstagramJsBridge(InstagramWebActivity instagramWebActivity) {
        this.activity = instagramWebActivity;
    }

    /**
     * Schedules mRunnable one second out, shows the progress bar, loads the reels path with url
     * placed between slashes, and then sets retry true. handler is a late-set property, so if it
     * is still null this throws instead of loading.
     */
    public static void loadReelsUrl(InstagramWebActivity instagramWebActivity, String url) {
        Intrinsics.checkNotNullParameter(instagramWebActivity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Handler handler = instagramWebActivity.handler;
        if (handler != null) {
            handler.postDelayed(instagramWebActivity.mRunnable, 1000L);
            instagramWebActivity.getLlProgress().setVisibility(View.VISIBLE);
            instagramWebActivity.getSearchingWebView().loadUrl("https://www.instagram.com/reels/" + url + "/");
            instagramWebActivity.setRetry(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("handler");
        throw null;
    }

    public static void showNotFoundToast(InstagramWebActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getLlProgress().setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(StringRes.url_not_found_this_video_might_be_private_or_a_video_ad), Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public final void downloadReels() {
        Intent intent = new Intent(this.activity, ShowVideoActivity.class);
        Bundle bundle = new Bundle();
        // The list is sent as it stands, without being cleared or added to, so what opens depends
        // on whatever an earlier call left in it.
        bundle.putSerializable("ARRAYLIST", this.activity.getArrayListDownloadLinks());
        intent.putExtra("BUNDLE", bundle);
        this.activity.startActivity(intent);
    }

    @JavascriptInterface
    public final void getVideoFromInstagram(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Log.i("ShowHtml", url);
        // Empty strings are dropped, so nothing is posted for them.
        boolean hasUrl = url.length() > 0;
        if (hasUrl) {
            this.activity.runOnUiThread(new androidx.activity.DispatchRunnable(this.activity, 17, url));
        }
    }

    @JavascriptInterface
    public final void sendToShowVideoActivity(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Log.i("ShowHtml", url);
        // Clearing comes before the emptiness check, so an empty url leaves the list empty and
        // opens nothing.
        this.activity.getArrayListDownloadLinks().clear();
        boolean hasUrl = url.length() > 0;
        if (hasUrl) {
            this.activity.getArrayListDownloadLinks().add(url);
            Intent intent = new Intent(this.activity, ShowVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARRAYLIST", this.activity.getArrayListDownloadLinks());
            intent.putExtra("BUNDLE", bundle);
            this.activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public final void showToast() {
        // Action 2 reaches InstagramRunnable's default branch, which hides the progress bar and
        // shows the not-found toast.
        this.activity.runOnUiThread(new InstagramRunnable(this.activity, 2));
    }
}
