package com.example.imr.yldownloader.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.res.LayoutRes;
import app.res.IdRes;

import com.example.imr.yldownloader.ui.StatusPreviewActivity;
import com.example.imr.yldownloader.ui.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;

import listeners.PositionClickListener;

import md.h_2;

import oa.i_2;

/**
 * Full-screen pager over the same lists as the status grid. Uris take precedence whenever any are
 * present.
 */
public final class StatusPagerAdapter extends androidx.viewpager.widget.a_2 {
    private final Context context;
    private final ArrayList<File> imageList;
    private final ArrayList<Uri> imageUriList;
    private final LayoutInflater inflater;
    private String whatsapp;
    private StatusPreviewActivity fullViewDataActivity;
    public StatusPagerAdapter(Context context, ArrayList<File> arrayList, ArrayList<Uri> arrayList2, StatusPreviewActivity statusPreviewActivity, String str) {
        super();
        i_2.o("context", context);
        i_2.o("imageList", arrayList);
        i_2.o("imageUriList", arrayList2);
        i_2.o("fullViewDataActivity", statusPreviewActivity);
        i_2.o("whatsapp", str);
        this.context = context;
        this.imageList = arrayList;
        this.imageUriList = arrayList2;
        this.fullViewDataActivity = statusPreviewActivity;
        LayoutInflater layoutInflaterFrom=LayoutInflater.from(context);
        i_2.n("from(context)", layoutInflaterFrom);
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
        i_2.o("this$0", statusPagerAdapter);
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
        i_2.o("container", viewGroup);
        i_2.o("object", object);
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
        i_2.o("object", object);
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
        i_2.o("view", viewGroup);
        View viewInflate=this.inflater.inflate(LayoutRes.status_preview_design, viewGroup, false);
        i_2.m(viewInflate);
        ImageView imageView=viewInflate.findViewById(IdRes.im_fullViewImage);
        ImageView imageView2=viewInflate.findViewById(IdRes.im_vpPlay);
        if (this.imageUriList.size() > 0) {
            com.bumptech.glide.b_2.e(this.context).l(this.imageUriList.get(i)).y(imageView);
            // For Uris the whole path is used, and for Files only the file name. Either way the
            // part from dotIndex onward is compared.
            name=this.imageUriList.get(i).getPath();
            i_2.m(name);
            String path=this.imageUriList.get(i).getPath();
            i_2.m(path);
            dotIndex=h_2.x0(path, ".", 6);
        }
        else {
            com.bumptech.glide.b_2.e(this.context).m(this.imageList.get(i).getPath()).y(imageView);
            name=this.imageList.get(i).getName();
            i_2.n("imageList[position].name", name);
            String name2=this.imageList.get(i).getName();
            i_2.n("imageList[position].name", name2);
            dotIndex=h_2.x0(name2, ".", 6);
        }
        String strSubstring=name.substring(dotIndex);
        i_2.n("this as java.lang.String).substring(startIndex)", strSubstring);
        // Each page is inserted at child index 0 of the container.
        viewGroup.addView(viewInflate, 0);
        // The suffix must equal ".mp4" exactly, case included, for the play button to show.
        if (i_2.d(strSubstring, ".mp4")) {
            imageView2.setVisibility(View.VISIBLE);
        }
        else {
            imageView2.setVisibility(View.GONE);
        }
        imageView2.setOnClickListener(new PositionClickListener(this, i, 5));
        return viewInflate;
    }
    @Override 
    public boolean isViewFromObject(View view, Object object) {
        i_2.o("view", view);
        i_2.o("object", object);
        // Matches because instantiateItem returns the page view as its key.
        return i_2.d(view, object);
    }
    public final void setFullViewDataActivity(StatusPreviewActivity statusPreviewActivity) {
        i_2.o("<set-?>", statusPreviewActivity);
        this.fullViewDataActivity=statusPreviewActivity;
    }
    public final void setWhatsapp(String str) {
        i_2.o("<set-?>", str);
        this.whatsapp=str;
    }
}
