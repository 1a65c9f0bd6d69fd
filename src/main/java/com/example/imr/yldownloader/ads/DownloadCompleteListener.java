/*
 * Handles the end of one download shown as a row in the app's linear layout. On success it has the
 * media scanner index the saved file, passes its path to the app, shows a toast, and removes both
 * the row and the matching entry in the shared download list. On a connection error it pauses the
 * task and switches the row's button to the play icon.
 */
package com.example.imr.yldownloader.ads;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.res.DrawableRes;
import com.downloader.Error;
import com.downloader.PRDownloader;

public final class DownloadCompleteListener{
        final ApplicationClass app;
        final View view;
        final TextView downloadingId;
        final ImageView resume;
        final String path;
        final String name;

        public DownloadCompleteListener
        (String path,
         String name,
         ApplicationClass app,
         View view,
         TextView downloadingId,
         ImageView resume){

        this.path = path;
        this.name = name;
        this.app = app;
        this.view = view;
                this.downloadingId = downloadingId;
                this.resume = resume;
        }


        @SuppressLint("NotifyDataSetChanged")
            public void onDownloadComplete() {
                new AppCompanion().scanFile(path + "/" + name);
                app.readFiles(path + "/" + name);

            Toast.makeText(app.context, "Download Complete", Toast.LENGTH_SHORT).show();

            // The row's index is read before removeView, because a removed view reports index -1.
            // Entries in the shared list are taken to sit at the same positions as rows in the
            // layout.
            if (app.getLinearLayout().indexOfChild(view) >= 0) {
                if (ApplicationClass.Companion.getNewdownloadlist().size() > 0) {
                    ApplicationClass.Companion.getNewdownloadlist().remove(app.getLinearLayout().indexOfChild(view));
                }
            }
            app.getLinearLayout().removeView(view);
            }

	public void onError(@NonNull Error error) {
                if (error.isConnectionError()){
                        // downloadingId must hold the task id as decimal text, or parseInt throws
                        // NumberFormatException.
                        int id=Integer.parseInt(downloadingId.getText().toString());
                        // Pauses the task with this id; an unknown id is ignored.
                        PRDownloader.pause(id);
                        resume.setBackgroundResource(DrawableRes.ic_play);
                }
}
	}
