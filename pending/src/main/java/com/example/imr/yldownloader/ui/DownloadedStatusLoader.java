package com.example.imr.yldownloader.ui;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import app.res.StringRes;

/**
 * Background thread that rebuilds the shared arrayFiles list from the WhatsAppStatus folder under
 * the public Downloads directory. All view changes are posted back with runOnUiThread.
 */
public final class DownloadedStatusLoader extends Thread {
   final DownloadedStatusActivity activity;

   public static void showEmptyVideoViewAction(DownloadedStatusActivity activity) {
      run$lambda$4(activity);
   }

   public static int compareAction(ed.p_2 comparator, Object first, Object second) {
      return run$lambda$1(comparator, first, second);
   }

   public static void resetEmptyViewAction(DownloadedStatusActivity activity) {
      run$lambda$0(activity);
   }

   public static void notifyVideoInsertedAction(DownloadedStatusActivity activity) {
      run$lambda$3(activity);
   }

   public static void hideSearchShowNoVideoAction(DownloadedStatusActivity activity) {
      run$lambda$2(activity);
   }

   /**
    * Hides the search row (8 is GONE) and shows the no-video view (0 is VISIBLE).
    */
   private static final void run$lambda$0(DownloadedStatusActivity activity) {
      oa.i_2.o("this$0", activity);
      activity.getLlSearch().setVisibility(8);
      activity.getLlNoVideo().setVisibility(0);
   }

   private static final int run$lambda$1(ed.p_2 comparator, Object first, Object second) {
      oa.i_2.o("$tmp0", comparator);
      return ((Number) comparator.invoke(first, second)).intValue();
   }

   private static final void run$lambda$2(DownloadedStatusActivity activity) {
      oa.i_2.o("this$0", activity);
      activity.getLlSearch().setVisibility(8);
      activity.getLlNoVideo().setVisibility(0);
   }

   /**
    * Notifies the last index of the shared list, so the file must already be appended when this
    * runs. For example, after the third add the size is 3 and position 2 is notified. Both rows
    * are then hidden.
    */
   private static final void run$lambda$3(DownloadedStatusActivity activity) {
      oa.i_2.o("this$0", activity);
      DownloadedStatusCompanion companion = DownloadedStatusActivity.Companion;
      companion.getAdapterClass().notifyItemInserted(companion.getArrayFiles().size() - 1);
      activity.getLlSearch().setVisibility(8);
      activity.getLlNoVideo().setVisibility(8);
   }

   private static final void run$lambda$4(DownloadedStatusActivity activity) {
      oa.i_2.o("this$0", activity);
      activity.getLlSearch().setVisibility(8);
      activity.getLlNoVideo().setVisibility(0);
   }

   public DownloadedStatusLoader(DownloadedStatusActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      ArrayList<File> arrayFiles = DownloadedStatusActivity.Companion.getArrayFiles();
      oa.i_2.m(arrayFiles);
      // Cleared first so that a repeated run does not append the same files a second time.
      arrayFiles.clear();
      StringBuilder folderPath = new StringBuilder();
      // Builds a path such as "Download/<app name>/WhatsAppStatus", relative to external storage.
      folderPath.append(Environment.DIRECTORY_DOWNLOADS);
      folderPath.append("/");
      folderPath.append(this.activity.getResources().getString(StringRes.appname));
      folderPath.append("/WhatsAppStatus");
      File folder = new File(Environment.getExternalStoragePublicDirectory(folderPath.toString()).getAbsolutePath());
      String path = folder.getPath();
      // Execution does not stop here. listFiles on a missing folder returns null, so kind 4 is
      // also posted further down.
      if (!folder.exists()) {
         this.activity.runOnUiThread(new DownloadedStatusUiTask(this.activity, 1));
      }

      // listFiles returns null for a missing path, a non-directory or an I/O error. The null case
      // and the empty case both end in kind 4.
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
            // Sorted before any add, so list order and insert positions follow the sort order.
            Arrays.sort(files, new z1.v_2(1, FileModifiedComparator.INSTANCE));
            // A reversed copy is built here but never used
            Iterable iterable = (Iterable) x9.u0_2.s(Arrays.copyOf(files, files.length));
            boolean isCollection = iterable instanceof Collection;
            if (isCollection && ((Collection) iterable).size() <= 1) {
               vc.g_2.F(iterable);
            } else {
               ArrayList list;
               if (isCollection) {
                  list = new ArrayList<>((Collection) iterable);
               } else {
                  list = new ArrayList<>();
                  vc.g_2.E(iterable, list);
               }
               Collections.reverse(list);
            }
            // Posted once, before any item is added.
            this.activity.runOnUiThread(new DownloadedStatusUiTask(this.activity, 2));

            for (int i = 0; i < files.length; ++i) {
               // Each entry is rebuilt from the folder path and the file name, not reused from the
               // listing.
               File file = new File(path + "/" + files[i].getName());
               ArrayList<File> currentFiles = DownloadedStatusActivity.Companion.getArrayFiles();
               oa.i_2.m(currentFiles);
               currentFiles.add(file);
               this.activity.runOnUiThread(new DownloadedStatusUiTask(this.activity, 3));
            }

            // Returns so that kind 4 is posted only when nothing was listed.
            return;
         }
      }

      this.activity.runOnUiThread(new DownloadedStatusUiTask(this.activity, 4));
   }
}
