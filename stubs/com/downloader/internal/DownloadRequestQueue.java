// Stand-in for com.downloader.internal.DownloadRequestQueue (PRDownloader, not served by any registry): the
// running downloads by id, the background executor that runs them, and pause/resume/cancel.
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import com.downloader.PRDownloaderConfig;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequestQueue {
    private static DownloadRequestQueue instance;

    private final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private DownloadRequestQueue() {
    }

    public static synchronized DownloadRequestQueue getInstance() {
        if (instance == null) {
            instance = new DownloadRequestQueue();
        }
        return instance;
    }

    public static void initialize(PRDownloaderConfig config) {
        getInstance().config = config;
    }

    PRDownloaderConfig getConfig() {
        return config;
    }

    void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public int addRequest(DownloadRequest request) {
        int id = nextId.getAndIncrement();
        currentRequestMap.put(id, request);
        request.setStatus(Status.QUEUED);
        executor.submit(new DownloadRunnable(this, request, id));
        return id;
    }

    /** The running or queued download stops after its current read and keeps its partial file. */
    public void pause(int downloadId) {
        DownloadRequest request = currentRequestMap.get(downloadId);
        if (request != null && (request.getStatus() == Status.RUNNING || request.getStatus() == Status.QUEUED)) {
            request.setStatus(Status.PAUSED);
        }
    }

    /** A paused download starts again from the bytes already written. */
    public void resume(int downloadId) {
        DownloadRequest request = currentRequestMap.get(downloadId);
        if (request != null && request.getStatus() == Status.PAUSED) {
            request.setStatus(Status.QUEUED);
            executor.submit(new DownloadRunnable(this, request, downloadId));
        }
    }

    /**
     * A running download stops after its current read; a paused one is dropped at once. The partial
     * file is deleted and the cancel listener hears it.
     */
    public void cancel(int downloadId) {
        DownloadRequest request = currentRequestMap.get(downloadId);
        if (request == null) {
            return;
        }
        Status previous = request.getStatus();
        request.setStatus(Status.CANCELLED);
        if (previous == Status.PAUSED) {
            finishCancel(request, downloadId);
        }
    }

    void finishCancel(DownloadRequest request, int downloadId) {
        //noinspection ResultOfMethodCallIgnored
        tempFile(request).delete();
        finish(downloadId);
        if (request.getOnCancelListener() != null) {
            postToMain(() -> request.getOnCancelListener().onCancel());
        }
    }

    void finish(int downloadId) {
        currentRequestMap.remove(downloadId);
    }

    static File tempFile(DownloadRequest request) {
        return new File(request.getDirPath(), request.getFileName() + ".temp");
    }
}
