/*
 * Pages through status images and videos, one full-screen page per item. Items come from a list of
 * Uris when it has any entries and from a list of Files otherwise; getCount, instantiateItem and
 * playVideo all make this same choice, so a position indexes the list in use. instantiateItem
 * inflates a page, loads the item with Glide and shows a play button only for ".mp4" names. It
 * returns the page view itself as the key that isViewFromObject and destroyItem rely on. The play
 * button starts VideoPlayerActivity with the item's path.
 */
package com.example.imr.yldownloader.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.res.LayoutRes;
import app.res.IdRes;

import com.example.imr.yldownloader.ui.StatusPreviewActivity;
import com.example.imr.yldownloader.ui.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StatusPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<File> imageList;
    /**
     * Used instead of imageList whenever it is not empty; the two lists are never combined.
     */
    private final ArrayList<Uri> imageUriList;
    private final LayoutInflater inflater;
    private String whatsapp;
    private StatusPreviewActivity fullViewDataActivity;
    public StatusPagerAdapter(Context context, ArrayList<File> imageList, ArrayList<Uri> imageUriList, StatusPreviewActivity statusPreviewActivity, String whatsapp) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        Intrinsics.checkNotNullParameter(imageUriList, "imageUriList");
        Intrinsics.checkNotNullParameter(statusPreviewActivity, "fullViewDataActivity");
        Intrinsics.checkNotNullParameter(whatsapp, "whatsapp");
        this.context = context;
        this.imageList = imageList;
        this.imageUriList = imageUriList;
        this.fullViewDataActivity = statusPreviewActivity;
        LayoutInflater layoutInflaterFrom=LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(context)");
        this.inflater=layoutInflaterFrom;
        this.whatsapp = whatsapp;
    }
    public static final void onItemClick(final StatusPagerAdapter statusPagerAdapter, final int position, View view) {
        playVideo(statusPagerAdapter, position, view);
    }
    /**
     * The list is picked by the same rule as getCount. A Uri is passed as its full string and a
     * File as its path, both under the "path" extra.
     */
    private static final void playVideo(final StatusPagerAdapter statusPagerAdapter, final int position, View view) {
        Intent intent;
        String path;
        Intrinsics.checkNotNullParameter(statusPagerAdapter, "this$0");
        if (statusPagerAdapter.imageUriList.size() > 0) {
            intent = new Intent(statusPagerAdapter.context, VideoPlayerActivity.class);
            path=statusPagerAdapter.imageUriList.get(position).toString();
        }
        else {
            intent = new Intent(statusPagerAdapter.context, VideoPlayerActivity.class);
            path=statusPagerAdapter.imageList.get(position).toString();
        }
        intent.putExtra("path", path);
        statusPagerAdapter.context.startActivity(intent);
    }
    @Override 
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The key object is the page view itself, so it can be removed from the container
        // directly.
        viewGroup.removeView((View) object);
    }
    @Override 
    public int getCount() {
        // Example: with 3 Uris and 10 files the count is 3; with no Uris it is 10.
        return (this.imageUriList.size() > 0 ? this.imageUriList : this.imageList).size();
    }
    public final StatusPreviewActivity getFullViewDataActivity() {
        return this.fullViewDataActivity;
    }
    // Always report the item as changed so pages are rebuilt on data changes
    @Override 
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        return POSITION_NONE;
    }
    public final String getWhatsapp() {
        return this.whatsapp;
    }
    @Override 
    public Object instantiateItem(ViewGroup viewGroup, final int position) {
        String name;
        int dotIndex;
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        // attachToRoot is false; the page is added to the container explicitly further down.
        View page=this.inflater.inflate(LayoutRes.status_preview_design, viewGroup, false);
        Intrinsics.checkNotNull(page);
        ImageView imageView=page.findViewById(IdRes.im_fullViewImage);
        ImageView playButton=page.findViewById(IdRes.im_vpPlay);
        if (this.imageUriList.size() > 0) {
            Glide.with(this.context).load(this.imageUriList.get(position)).into(imageView);
            // For a Uri the whole path serves as the name, and the dot search runs on that path; a
            // null path makes checkNotNull throw.
            name=this.imageUriList.get(position).getPath();
            Intrinsics.checkNotNull(name);
            String path=this.imageUriList.get(position).getPath();
            Intrinsics.checkNotNull(path);
            dotIndex=path.lastIndexOf(".");
        }
        else {
            Glide.with(this.context).load(this.imageList.get(position).getPath()).into(imageView);
            // For a File only the name is searched, so dots in folder names do not affect the
            // extension.
            name=this.imageList.get(position).getName();
            Intrinsics.checkNotNullExpressionValue(name, "imageList[position].name");
            String fileName=this.imageList.get(position).getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "imageList[position].name");
            dotIndex=fileName.lastIndexOf(".");
        }
        // The extension keeps its dot. Example: "clip.mp4" gives dotIndex 4 and ".mp4". A name
        // with no dot gives -1, and substring(-1) throws.
        String extension=name.substring(dotIndex);
        Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
        viewGroup.addView(page, 0);
        // Exact, case-sensitive comparison, so a ".MP4" name gets no play button.
        if (Intrinsics.areEqual(extension, ".mp4")) {
            playButton.setVisibility(View.VISIBLE);
        }
        else {
            playButton.setVisibility(View.GONE);
        }
        // The position captured here is handed to playVideo for this page.
        playButton.setOnClickListener(view -> onItemClick(this, position, view));
        // Returned as the key object for this position.
        return page;
    }
    @Override 
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // An identity match works because instantiateItem returns the page view as its own key.
        return Intrinsics.areEqual(view, object);
    }
    public final void setFullViewDataActivity(StatusPreviewActivity statusPreviewActivity) {
        Intrinsics.checkNotNullParameter(statusPreviewActivity, "<set-?>");
        this.fullViewDataActivity=statusPreviewActivity;
    }
    public final void setWhatsapp(String whatsapp) {
        Intrinsics.checkNotNullParameter(whatsapp, "<set-?>");
        this.whatsapp=whatsapp;
    }
}
