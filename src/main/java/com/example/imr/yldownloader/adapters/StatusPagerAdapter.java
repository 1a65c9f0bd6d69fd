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

/**
 * Full-screen pager over the same lists as the status grid. Uris take precedence whenever any are
 * present.
 */
public final class StatusPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<File> imageList;
    private final ArrayList<Uri> imageUriList;
    private final LayoutInflater inflater;
    private String whatsapp;
    private StatusPreviewActivity fullViewDataActivity;
    public StatusPagerAdapter(Context context, ArrayList<File> arrayList, ArrayList<Uri> arrayList2, StatusPreviewActivity statusPreviewActivity, String str) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "imageList");
        Intrinsics.checkNotNullParameter(arrayList2, "imageUriList");
        Intrinsics.checkNotNullParameter(statusPreviewActivity, "fullViewDataActivity");
        Intrinsics.checkNotNullParameter(str, "whatsapp");
        this.context = context;
        this.imageList = arrayList;
        this.imageUriList = arrayList2;
        this.fullViewDataActivity = statusPreviewActivity;
        LayoutInflater layoutInflaterFrom=LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(context)");
        this.inflater=layoutInflaterFrom;
        this.whatsapp = str;
    }
    public static final void onItemClick(final StatusPagerAdapter statusPagerAdapter, final int i, View view) {
        playVideo(statusPagerAdapter, i, view);
    }
    /**
     * Uses the same Uri-first rule as getCount, so the index matches the page shown. A File is
     * passed as its toString path.
     */
    private static final void playVideo(final StatusPagerAdapter statusPagerAdapter, final int i, View view) {
        Intent intent;
        String string;
        Intrinsics.checkNotNullParameter(statusPagerAdapter, "this$0");
        if (statusPagerAdapter.imageUriList.size() > 0) {
            intent = new Intent(statusPagerAdapter.context, VideoPlayerActivity.class);
            string=statusPagerAdapter.imageUriList.get(i).toString();
        }
        else {
            intent = new Intent(statusPagerAdapter.context, VideoPlayerActivity.class);
            string=statusPagerAdapter.imageList.get(i).toString();
        }
        intent.putExtra("path", string);
        statusPagerAdapter.context.startActivity(intent);
    }
    @Override 
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // instantiateItem returns the inflated view itself as the page key, so it can be removed
        // directly here.
        viewGroup.removeView((View) object);
    }
    @Override 
    public int getCount() {
        return (this.imageUriList.size() > 0 ? this.imageUriList : this.imageList).size();
    }
    public final StatusPreviewActivity getFullViewDataActivity() {
        return this.fullViewDataActivity;
    }
    // Always report the item as changed so pages are rebuilt on data changes
    @Override 
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;
    }
    public final String getWhatsapp() {
        return this.whatsapp;
    }
    @Override 
    public Object instantiateItem(ViewGroup viewGroup, final int i) {
        String name;
        int dotIndex;
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        View viewInflate=this.inflater.inflate(LayoutRes.status_preview_design, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate);
        ImageView imageView=viewInflate.findViewById(IdRes.im_fullViewImage);
        ImageView imageView2=viewInflate.findViewById(IdRes.im_vpPlay);
        if (this.imageUriList.size() > 0) {
            Glide.with(this.context).load(this.imageUriList.get(i)).into(imageView);
            // For Uris the whole path is used, and for Files only the file name. Either way the
            // part from dotIndex onward is compared.
            name=this.imageUriList.get(i).getPath();
            Intrinsics.checkNotNull(name);
            String path=this.imageUriList.get(i).getPath();
            Intrinsics.checkNotNull(path);
            dotIndex=path.lastIndexOf(".");
        }
        else {
            Glide.with(this.context).load(this.imageList.get(i).getPath()).into(imageView);
            name=this.imageList.get(i).getName();
            Intrinsics.checkNotNullExpressionValue(name, "imageList[position].name");
            String name2=this.imageList.get(i).getName();
            Intrinsics.checkNotNullExpressionValue(name2, "imageList[position].name");
            dotIndex=name2.lastIndexOf(".");
        }
        String strSubstring=name.substring(dotIndex);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String).substring(startIndex)");
        // Each page is inserted at child index 0 of the container.
        viewGroup.addView(viewInflate, 0);
        // The suffix must equal ".mp4" exactly, case included, for the play button to show.
        if (Intrinsics.areEqual(strSubstring, ".mp4")) {
            imageView2.setVisibility(View.VISIBLE);
        }
        else {
            imageView2.setVisibility(View.GONE);
        }
        imageView2.setOnClickListener(view -> onItemClick(this, i, view));
        return viewInflate;
    }
    @Override 
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // Matches because instantiateItem returns the page view as its key.
        return Intrinsics.areEqual(view, object);
    }
    public final void setFullViewDataActivity(StatusPreviewActivity statusPreviewActivity) {
        Intrinsics.checkNotNullParameter(statusPreviewActivity, "<set-?>");
        this.fullViewDataActivity=statusPreviewActivity;
    }
    public final void setWhatsapp(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.whatsapp=str;
    }
}
