package com.example.imr.yldownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.imr.yldownloader.ui.DownloadedVideoActivity;
import com.example.imr.yldownloader.ui.VideoPlayerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Test
    public void explore() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.appname));
        dir.mkdirs();
        File old = new File(dir, "old.mp4"), young = new File(dir, "young.jpg");
        Files.write(old.toPath(), new byte[2048]);
        Files.write(young.toPath(), new byte[1024]);
        old.setLastModified(1_000_000_000_000L);
        young.setLastModified(1_600_000_000_000L);
        DownloadedVideoActivity a = Robolectric.buildActivity(DownloadedVideoActivity.class, new Intent()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvDownloaded);
        DownloadTest.await(() -> rv.getChildCount() == 2 ? rv : null);
        for (int i = 0; i < 2; i++) System.out.println("ROW " + ((TextView) rv.getChildAt(i).findViewById(R.id.tvTitle)).getText());
        Files.write(new File(dir, "new.mp4").toPath(), new byte[10]);
        for (int i = 0; i < 30; i++) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100); }
        System.out.println("AFTER WRITE " + rv.getChildCount() + " " + a.getArrayListDownloadedVideo().size());
        rv.getChildAt(1).findViewById(R.id.llDeleteVideo).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("DEL next=" + shadowOf(a).getNextStartedActivity() + " exists=" + old.exists());
    }
}
