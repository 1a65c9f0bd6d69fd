/*
 * Receives JSON from a web view script and collects the url of each entry in its video_versions
 * array. The resulting list is passed to the callback given at construction.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoVersionsBridge {
    final WebViewDownloaderActivity activity;
    private final Function1 callback;

    public VideoVersionsBridge(WebViewDownloaderActivity activity, Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * A JSONException stops the loop and returns what was collected so far. For example, if the
     * second entry lacks url, the list holds only the first URL; a missing array gives an empty
     * list.
     */
    private final List<String> parseVideoVersions(String json) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONArray("video_versions");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                String url = jsonArray.getJSONObject(i).getString("url");
                Intrinsics.checkNotNullExpressionValue(url, "videoVersion");
                arrayList.add(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    @JavascriptInterface
    public final void receiveVideoVersions(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The callback runs on the thread that delivered this JavaScript interface call, not on
        // the UI thread.
        this.callback.invoke(parseVideoVersions(json));
    }
}
