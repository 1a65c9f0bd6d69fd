/*
 * Worker thread that lists the files in the app's WhatsAppStatus folder under the public Downloads
 * directory and fills the list shared through DownloadedStatusActivity.Companion, which the
 * adapter reads. Every change to that list and every view update is posted to the UI thread,
 * either as a lambda or as a DownloadedStatusRunnable with a kind number. The UI thread runs those
 * posts in the order they were queued. The static *Action methods forward to private helpers.
 * Three of those helpers hide the search row and show the no-video view, and notifyVideoInserted
 * reports an insert at the last index of the shared list.
 */
package com.example.imr.yldownloader.ui;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import app.res.StringRes;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedStatusLoader extends Thread {
   final DownloadedStatusActivity activity;

   public static void showEmptyVideoViewAction(DownloadedStatusActivity activity) {
      showEmptyVideoView(activity);
   }

   /**
    * Unboxes the Kotlin comparator's Number result into the int that Arrays.sort expects.
    * Negative, zero and positive keep their usual meaning.
    */
   public static int compareAction(Function2 comparator, Object first, Object second) {
      return compare(comparator, first, second);
   }

   public static void resetEmptyViewAction(DownloadedStatusActivity activity) {
      resetEmptyView(activity);
   }

   public static void notifyVideoInsertedAction(DownloadedStatusActivity activity) {
      notifyVideoInserted(activity);
   }

   public static void hideSearchShowNoVideoAction(DownloadedStatusActivity activity) {
      hideSearchShowNoVideo(activity);
   }

   /**
    * Hides the search row and shows the no-video view.
    */
   private static final void resetEmptyView(DownloadedStatusActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getLlSearch().setVisibility(View.GONE);
      activity.getLlNoVideo().setVisibility(View.VISIBLE);
   }

   private static final int compare(Function2 comparator, Object first, Object second) {
      Intrinsics.checkNotNullParameter(comparator, "$tmp0");
      return ((Number) comparator.invoke(first, second)).intValue();
   }

   private static final void hideSearchShowNoVideo(DownloadedStatusActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getLlSearch().setVisibility(View.GONE);
      activity.getLlNoVideo().setVisibility(View.VISIBLE);
   }

   /**
    * Expects the file to have been appended just before, since the position it reports is size -
    * 1. For example, three files after the add give position 2. Once any item exists, both the
    * search row and the no-video row are hidden.
    */
   private static final void notifyVideoInserted(DownloadedStatusActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      DownloadedStatusAccessor companion = DownloadedStatusActivity.Companion;
      companion.getAdapterClass().notifyItemInserted(companion.getArrayFiles().size() - 1);
      activity.getLlSearch().setVisibility(View.GONE);
      activity.getLlNoVideo().setVisibility(View.GONE);
   }

   private static final void showEmptyVideoView(DownloadedStatusActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getLlSearch().setVisibility(View.GONE);
      activity.getLlNoVideo().setVisibility(View.VISIBLE);
   }

   public DownloadedStatusLoader(DownloadedStatusActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // The shared list lives on the companion, so a null there fails at checkNotNull before
      // anything is posted.
      ArrayList<File> arrayFiles = DownloadedStatusActivity.Companion.getArrayFiles();
      Intrinsics.checkNotNull(arrayFiles);
      // Cleared first so that a repeated run does not append the same files a second time; on
      // the main thread, like every change of the list the adapter reads.
      this.activity.runOnUiThread(arrayFiles::clear);
      // Builds the relative path Downloads/<app name>/WhatsAppStatus.
      // getExternalStoragePublicDirectory then resolves it against the public external storage
      // root.
      StringBuilder folderPath = new StringBuilder();
      folderPath.append(Environment.DIRECTORY_DOWNLOADS);
      folderPath.append("/");
      folderPath.append(this.activity.getResources().getString(StringRes.appname));
      folderPath.append("/WhatsAppStatus");
      File folder = new File(Environment.getExternalStoragePublicDirectory(folderPath.toString()).getAbsolutePath());
      String path = folder.getPath();
      // There is no return here, so after posting kind 1 the run goes on. listFiles then gives
      // null for the missing folder, and kind 4 is posted at the end as well.
      if (!folder.exists()) {
         this.activity.runOnUiThread(new DownloadedStatusRunnable(this.activity, 1));
      }

      // listFiles returns null when the folder is missing, is not a directory, or cannot be read.
      // A null result and an empty array both end at the kind 4 post.
      File[] files = folder.listFiles();
      if (files != null) {
         int length = files.length;
         boolean empty;
         if (length == 0) {
            empty = true;
         } else {
            empty = false;
         }

         if (!empty) {
            this.activity.loadCollapsible();
            // Sorts in place with FileModifiedComparator, so the files are appended and inserted
            // in that comparator's order.
            Arrays.sort(files, (first, second) -> compareAction(FileModifiedComparator.INSTANCE, first, second));
            // A reversed copy is built here but never used
            Iterable iterable = (Iterable) CollectionsKt.listOf(Arrays.copyOf(files, files.length));
            boolean isCollection = iterable instanceof Collection;
            if (isCollection && ((Collection) iterable).size() <= 1) {
               CollectionsKt.toList(iterable);
            } else {
               ArrayList list;
               if (isCollection) {
                  list = new ArrayList<>((Collection) iterable);
               } else {
                  list = new ArrayList<>();
                  CollectionsKt.toCollection(iterable, list);
               }
               Collections.reverse(list);
            }
            // Queued before any per-file post, so this kind 2 step runs on the UI thread ahead of
            // the first insert.
            this.activity.runOnUiThread(new DownloadedStatusRunnable(this.activity, 2));

            for (int i = 0; i < files.length; ++i) {
               // Builds the path again from the folder path and the name, which points to the same
               // file as files[i].
               File file = new File(path + "/" + files[i].getName());
               // Added on the main thread right before its insert is notified, so the adapter
               // never sees the list change between layouts.
               this.activity.runOnUiThread(() -> {
                  ArrayList<File> currentFiles = DownloadedStatusActivity.Companion.getArrayFiles();
                  Intrinsics.checkNotNull(currentFiles);
                  currentFiles.add(file);
                  new DownloadedStatusRunnable(this.activity, 3).run();
               });
            }

            // Returning here skips the kind 4 post, so that step runs only for a missing or empty
            // folder.
            return;
         }
      }

      // Reached only when listFiles returned null or an empty array.
      this.activity.runOnUiThread(new DownloadedStatusRunnable(this.activity, 4));
   }
}
