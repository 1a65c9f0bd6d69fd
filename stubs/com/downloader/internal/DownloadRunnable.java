// Stand-in for com.downloader.internal.DownloadRunnable (PRDownloader, not served by any registry): fetches one
// request over HttpURLConnection into dirPath/fileName.temp (resuming with a Range header when part of it is
// there), then renames it to dirPath/fileName; the listeners hear about it on the main looper.
package com.downloader.internal;

import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadRunnable implements Runnable {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final DownloadRequestQueue queue;
    private final DownloadRequest request;
    private final int downloadId;

    DownloadRunnable(DownloadRequestQueue queue, DownloadRequest request, int downloadId) {
        this.queue = queue;
        this.request = request;
        this.downloadId = downloadId;
    }

    @Override
    public void run() {
        if (request.getStatus() != Status.QUEUED) {
            stopped();
            return;
        }
        request.setStatus(Status.RUNNING);
        if (request.getOnStartOrResumeListener() != null) {
            queue.postToMain(() -> request.getOnStartOrResumeListener().onStartOrResume());
        }
        HttpURLConnection connection = null;
        try {
            File dir = new File(request.getDirPath());
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            File temp = DownloadRequestQueue.tempFile(request);
            long written = temp.exists() ? temp.length() : 0;

            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(queue.getConfig().getConnectTimeout());
            connection.setReadTimeout(queue.getConfig().getReadTimeout());
            connection.setInstanceFollowRedirects(true);
            if (written > 0) {
                connection.setRequestProperty("Range", "bytes=" + written + "-");
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                Error error = new Error();
                error.setServerError(true);
                error.setResponseCode(code);
                error.setServerErrorMessage(readAll(connection.getErrorStream()));
                failed(error);
                return;
            }
            boolean append = written > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                written = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : written + length;

            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.getStatus() != Status.RUNNING) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        progress(written, total);
                    }
                }
            }
            if (request.getStatus() != Status.RUNNING) {
                stopped();
                return;
            }
            progress(written, total);
            File target = new File(request.getDirPath(), request.getFileName());
            if (target.exists()) {
                //noinspection ResultOfMethodCallIgnored
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Could not rename " + temp + " to " + target);
            }
            request.setStatus(Status.COMPLETED);
            queue.finish(downloadId);
            if (request.getOnDownloadListener() != null) {
                queue.postToMain(() -> request.getOnDownloadListener().onDownloadComplete());
            }
        } catch (IOException | RuntimeException e) {
            if (request.getStatus() != Status.RUNNING) {
                stopped();
                return;
            }
            // This stub drops the caught exception, unlike PRDownloader, whose Error also carries
            // it as the connection exception.
            Error error = new Error();
            error.setConnectionError(true);
            failed(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Paused: the partial file stays for resume. Cancelled: it goes. */
    private void stopped() {
        if (request.getStatus() == Status.PAUSED) {
            if (request.getOnPauseListener() != null) {
                queue.postToMain(() -> request.getOnPauseListener().onPause());
            }
        } else if (request.getStatus() == Status.CANCELLED) {
            queue.finishCancel(request, downloadId);
        }
    }

    private void failed(Error error) {
        request.setStatus(Status.FAILED);
        queue.finish(downloadId);
        if (request.getOnDownloadListener() != null) {
            queue.postToMain(() -> request.getOnDownloadListener().onError(error));
        }
    }

    private void progress(long written, long total) {
        OnProgressListener listener = request.getOnProgressListener();
        if (listener != null) {
            Progress progress = new Progress(written, total);
            queue.postToMain(() -> listener.onProgress(progress));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString("UTF-8");
        }
    }
}
