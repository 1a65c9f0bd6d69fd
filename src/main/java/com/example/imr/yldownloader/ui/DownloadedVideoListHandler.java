/*
 * Kotlin one-argument function that takes the list of MediaItem models for the downloaded-video
 * screen and updates that screen. It sets the empty-state views, stores a new copy of the list on
 * the activity and hands that same copy to the adapter. The generic invoke casts its argument and
 * returns Unit, as Function1 requires.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;

import com.example.imr.yldownloader.mvvm.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadedVideoListHandler extends Lambda implements Function1 {
   final DownloadedVideoActivity activity;

   @Override
   public Object invoke(Object fileModels) {
      // An argument that is not a List throws ClassCastException here.
      this.invoke((List) fileModels);
      return Unit.INSTANCE;
   }

   /**
    * An empty list shows the no-video view. A non-empty list loads the banner and hides that view.
    * The no-search view is always hidden.
    */
   public final void invoke(List<MediaItem> fileModels) {
      Intrinsics.checkNotNullExpressionValue(fileModels, "fileModels");
      boolean isEmpty = fileModels.isEmpty();
      int visibility = View.VISIBLE;
      View noVideoView;
      if (!isEmpty) {
         this.activity.loadCollapsibleBanner();
         noVideoView = this.activity.getLlNoVideo();
         visibility = View.GONE;
      } else {
         noVideoView = this.activity.getLlNoVideo();
      }

      noVideoView.setVisibility(visibility);
      this.activity.getLlNoSearch().setVisibility(View.GONE);
      // A new ArrayList, so later edits to the caller's list do not reach the activity or the
      // adapter, and edits to this copy do not reach the caller.
      this.activity.setArrayListDownloadedVideo(new ArrayList<>(fileModels));
      this.activity.getDownloadedAdapter().setFileList(this.activity.getArrayListDownloadedVideo());
   }

   public DownloadedVideoListHandler(DownloadedVideoActivity activity) {
      // Arity 1 matches Function1.
      super(1);
      this.activity = activity;
   }
}
