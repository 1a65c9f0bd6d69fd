/*
 * Toggles one download row between paused and running when its button is clicked. The row's id
 * label gives the task id, which is stored on the app first. The status label's text then picks
 * the branch. The status text, the button icon and the PRDownloader task state are changed
 * together, so the label always tells the next click which way to go.
 */
package com.example.imr.yldownloader.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.res.DrawableRes;
import com.downloader.PRDownloader;
import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {
        final ApplicationClass app;
        final TextView downloadingId;
        final TextView status;
        final ImageView resume;
        final Activity activity;

        public PlayPauseClickListener(ApplicationClass app,TextView downloadingId,TextView status,ImageView resume,Activity activity){
                this.app = app;
                this.downloadingId = downloadingId;
                this.status = status;
                this.resume = resume;
                this.activity = activity;
        }

        @Override
            public void onClick(@NonNull View view) {
            // Stored on the app so both branches read the id back through getId. The label must
            // hold a decimal int, or parseInt throws.
            app.setId(Integer.parseInt((downloadingId.getText()).toString()));
            Log.i("tester", "onError: "+app.getDownloadId());
            Log.i("Error", "onClick: "+status.getText());
            // Compares the label's text with "Running" through equals.
            if (Intrinsics.areEqual(status.getText(),"Running")){
                    status.setText("Pause");
                    resume.setBackgroundResource(DrawableRes.ic_play);
                    int id =app.getId();
                    // Pauses the task with this id; an unknown id is ignored.
                    PRDownloader.pause(id);
            }else {
                    // Any other status, such as Pause, takes this branch. With no network the row
                    // is left unchanged and only a toast is shown.
                    if (app.isNetworkAvailable()) {
                            status.setText("Running");
                            resume.setBackgroundResource(DrawableRes.ic_pause);
                            int id = app.getId();
                            // Queues the paused task with this id again; an unknown id is ignored.
                            PRDownloader.resume(id);

                    }else {
                            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();

                    }
            }

            }
	}
