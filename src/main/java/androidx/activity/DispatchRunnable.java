/*
 * Runs one of many unrelated jobs picked by index, each casting the captured target and argument
 * to the types that job needs. ComponentActivitySuppliers supplies case 0 for the back dispatcher,
 * and the other cases forward player updates, analytics events, DRM session acquisition, surface
 * swaps, profile writing, activity callbacks, and stored-token reads and writes. Each run() call
 * performs one case and then returns or throws. The cases share only the locals declared before
 * the switch, and case 28 and the default read and write the same two preference keys.
 */
package androidx.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.webkit.WebView;

import androidx.media3.ui.PlayerView;

import analytics.AnalyticsRecorder;
import analytics.ErrorEvent;
import analytics.EventStamp;
import analytics.StringEvent;

import appcheck.StoredToken;
import appcheck.TokenClient;
import appcheck.TokenStorage;

import callbacks.StateListener;

import com.example.imr.yldownloader.ads.InterstitialAdManager;
import com.example.imr.yldownloader.ui.DownloadWebViewClient;
import com.example.imr.yldownloader.ui.InstagramJsBridge;
import com.example.imr.yldownloader.ui.InstagramWebActivity;
import com.example.imr.yldownloader.ui.MainActivity;
import com.example.imr.yldownloader.ui.SettingActivity;
import com.example.imr.yldownloader.ui.ShowVideoActivity;
import com.example.imr.yldownloader.ui.SplashActivity;
import com.example.imr.yldownloader.ui.StatusPreviewActivity;
import com.example.imr.yldownloader.ui.URLActivity;
import com.example.imr.yldownloader.ui.WebViewDownloaderActivity;
import com.example.imr.yldownloader.ui.WebViewJsBridge;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import kotlin.jvm.internal.Intrinsics;
import core.LazyProvider;

import dispatch.ListenerDispatcher;

import drm.SessionManager;
import drm.SessionReference;

import enums.EnumOrdinals;

import events.IndexedEvent;

import extractor.SeekIndex;
import extractor.UnseekableIndex;

import androidx.core.content.res.ResourcesCompat;

import guards.StateChecks;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.TagLogger;

import media.FrameSize;
import media.MediaTimeline;
import media.PeriodInfo;
import media.TrackFormat;

import mediautil.MediaLog;
import mediautil.StateHolder;

import org.json.JSONException;
import org.json.JSONObject;

import player.CompositeTimeline;
import player.PlaybackState;
import player.PlaybackUpdate;
import player.PlayerCore;
import player.PlayerError;
import player.PlayerListener;
import player.QueuedMessage;
import player.SourceSnapshot;

import androidx.profileinstaller.ProfileInstaller;

import source.PeriodId;
import source.ProgressivePeriod;

import spherical.SphereView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import support.StaticHelpers;
import support.TaskQueue;

import tasks.CompletionSource;

import tokens.Token;

import video.VideoEventListener;

/** Runnable whose work is chosen by index; target and argument hold the captured values. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case run() performs; target and argument are cast per case, so a mismatched pair throws
     * ClassCastException.
     */
    public final int index;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, int index, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // These locals are shared by several cases: serializedToken by the token writer,
        // positionUs and flagValue by the playback update, and flagValue and live by the
        // progressive period.
        String serializedToken = null;
        long positionUs = -9223372036854775807L;
        int flagValue = 1;
        boolean live = false;
        switch (index) {
            case 0:
                {
                    ComponentActivity activity = (ComponentActivity) target;
                    OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) argument;
                    // Run by ComponentActivitySuppliers on the main thread, directly or posted; it registers nothing, and
                    // both captures must be non-null.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                    return;
                }
            case 1:
                {
                    TaskQueue queue = (TaskQueue) target;
                    Runnable runnable = (Runnable) argument;
                    // The finally block advances the queue even when the task throws, so one
                    // failing task does not stall the tasks queued behind it; the exception still
                    // propagates after runNext.
                    try {
                        runnable.run();
                    } finally {
                        queue.runNext();
                    }
                    return;
                }
            case 2:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 3:
                {
                    StateHolder holder = (StateHolder) target;
                    StateListener listener = (StateListener) argument;
                    int state;
                    // The state is copied under the holder's lock and the listener is called after
                    // the lock is released, so a slow listener, or one that takes the same lock,
                    // does not hold it.
                    synchronized (holder.lock) {
                        state = holder.state;
                    }
                    listener.onStateChanged(state);
                    return;
                }
            case 4:
                {
                    PlayerCore player = (PlayerCore) target;
                    PlaybackUpdate update = (PlaybackUpdate) argument;
                    // The body runs only after every acknowledgement is counted. pendingAcks drops
                    // by this update's acks, and the state is applied only when the result is
                    // zero. For example, 3 pending minus 2 leaves 1, so this update only records
                    // its discontinuity.
                    int remainingAcks = player.pendingAcks -= update.acks;
                    // The discontinuity is remembered across updates, so one recorded by an
                    // earlier update is still reported when the count later reaches zero.
                    if (update.hasDiscontinuity) {
                        player.discontinuityReason = update.discontinuityReason;
                        player.hasPendingDiscontinuity = true;
                    }
                    if (remainingAcks == 0) {
                        MediaTimeline timeline = ((PlaybackState) update.state).timeline;
                        // Moving from a non-empty to an empty timeline clears the masked window
                        // index and position.
                        if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            List list = Arrays.asList(((CompositeTimeline) timeline).timelines);
                            // Each child timeline of the composite is copied to the snapshot at
                            // the same position, which relies on both lists having equal length.
                            StateChecks.checkState(list.size() == player.sourceSnapshots.size());
                            for (int i = 0; i < list.size(); i++) {
                                ((SourceSnapshot) player.sourceSnapshots.get(i)).timeline = (MediaTimeline) list.get(i);
                            }
                        }
                        if (player.hasPendingDiscontinuity) {
                            // A discontinuity in the same period that starts exactly at the
                            // current position clears flagValue, so no position discontinuity is
                            // reported.
                            if (((PlaybackState) update.state).periodId.equals(player.playbackState.periodId)
                                    && ((PlaybackState) update.state).discontinuityStartUs == player.playbackState.positionUs) {
                                flagValue = 0;
                            }
                            if (flagValue != 0) {
                                // For a non-ad period in a non-empty timeline, the start is
                                // shifted by the period's positionInWindowUs, so 2,000,000 plus
                                // 500,000 gives 2,500,000; otherwise the raw start is used.
                                if (!timeline.isEmpty() && !((PlaybackState) update.state).periodId.isAd()) {
                                    PlaybackState state = (PlaybackState) update.state;
                                    PeriodId periodId = state.periodId;
                                    long startUs = state.discontinuityStartUs;
                                    Object periodUid = periodId.periodUid;
                                    PeriodInfo period = player.period;
                                    timeline.getPeriod(periodUid, period);
                                    positionUs = startUs + period.positionInWindowUs;
                                } else {
                                    positionUs = ((PlaybackState) update.state).discontinuityStartUs;
                                }
                            }
                        } else {
                            // Without a pending discontinuity, the position keeps its initial
                            // value and nothing is flagged.
                            positionUs = -9223372036854775807L;
                            flagValue = 0;
                        }
                        // The pending flag is cleared here, so the next zero count reports only
                        // discontinuities recorded after this update.
                        player.hasPendingDiscontinuity = false;
                        player.updatePlaybackInfo((PlaybackState) update.state, 1, flagValue != 0, player.discontinuityReason, positionUs, -1, false);
                    }
                    return;
                }
            case 5:
                {
                    QueuedMessage message = (QueuedMessage) argument;
                    try {
                        if (false) {
                            throw (PlayerError) null;
                        }
                        synchronized (message) {}
                        // The message is marked processed in the finally block even if
                        // handleMessage throws; a PlayerError is logged and then rethrown wrapped
                        // in a RuntimeException.
                        try {
                            message.target.handleMessage(message.type, message.payload);
                        } finally {
                            message.markProcessed(true);
                        }
                        return;
                    } catch (PlayerError error) {
                        MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        throw new RuntimeException(error);
                    }
                }
            case 6:
                {
                    ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                    String value = (String) argument;
                    PlayerListener listener = (PlayerListener) dispatcher.listener;
                    AnalyticsRecorder recorder = (AnalyticsRecorder) listener.player.analytics;
                    // The event is stamped with the recorder's current event time and sent under a
                    // fixed code, and the StringEvent carries the string argument.
                    EventStamp stamp = recorder.currentEventTime();
                    recorder.send(stamp, 1012, new StringEvent(stamp, value, 0));
                    return;
                }
            case 7:
                {
                    SessionReference reference = (SessionReference) target;
                    TrackFormat format = (TrackFormat) argument;
                    SessionManager manager = reference.manager;
                    // A session is acquired only while the manager's prepareCount is non-zero and
                    // this reference is not released; otherwise the format is ignored.
                    if (manager.prepareCount != 0 && !reference.released) {
                        Looper looper = manager.playbackLooper;
                        // Calling getClass() on the looper throws NullPointerException when the
                        // manager has no playback looper, before acquireSession is reached.
                        looper.getClass();
                        reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                        // The reference joins the manager's references only after its session is
                        // set.
                        manager.references.add(reference);
                    }
                    return;
                }
            case 8:
                {
                    ProgressivePeriod period = (ProgressivePeriod) target;
                    SeekIndex seekIndex = (SeekIndex) argument;
                    // When metadata headers are present, the given index is replaced by an
                    // unseekable one, though durationUs and the seekable flag passed to the
                    // listener still come from the given index.
                    period.seekIndex = period.metadataHeaders == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                    period.durationUs = seekIndex.getDurationUs();
                    // The period is live only when its length is unknown and the index reports the
                    // sentinel duration. Live periods get dataType 7, and the others keep
                    // flagValue's 1.
                    if (!period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L) {
                        live = true;
                    }
                    period.live = live;
                    period.dataType = live ? 7 : flagValue;
                    // A period that is already prepared reports refreshed source info to its
                    // listener; otherwise this call completes preparation.
                    if (period.prepared) {
                        long durationUs = period.durationUs;
                        boolean seekable = seekIndex.isSeekable();
                        boolean isLive = period.live;
                        period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                    } else {
                        period.finishPrepare();
                    }
                    return;
                }
            case 10:
                {
                    ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                    Exception error = (Exception) argument;
                    VideoEventListener listener = (VideoEventListener) dispatcher.listener;
                    AnalyticsRecorder recorder = (AnalyticsRecorder) ((PlayerListener) listener).player.analytics;
                    EventStamp stamp = recorder.currentEventTime();
                    // The exception is wrapped in an ErrorEvent with the same current-time stamp.
                    recorder.send(stamp, 1030, new ErrorEvent(stamp, error, 0));
                    return;
                }
            case 11:
                {
                    ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                    FrameSize size = (FrameSize) argument;
                    VideoEventListener listener = (VideoEventListener) dispatcher.listener;
                    PlayerCore player = ((PlayerListener) listener).player;
                    // The size is stored on the player first, and then event 25 is sent to the
                    // listeners with the size wrapped in an IndexedEvent.
                    player.videoSize = size;
                    IndexedEvent event = new IndexedEvent(9, size);
                    player.listeners.sendEvent(25, event);
                    return;
                }
            case 12:
                {
                    ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                    String value = (String) argument;
                    VideoEventListener listener = (VideoEventListener) dispatcher.listener;
                    AnalyticsRecorder recorder = (AnalyticsRecorder) ((PlayerListener) listener).player.analytics;
                    EventStamp stamp = recorder.currentEventTime();
                    // This follows the string event above but uses a different code and a final
                    // field of 1 instead of 0.
                    recorder.send(stamp, 1019, new StringEvent(stamp, value, 1));
                    return;
                }
            case 13:
                {
                    SphereView view = (SphereView) target;
                    SurfaceTexture texture = (SurfaceTexture) argument;
                    SurfaceTexture oldTexture = view.surfaceTexture;
                    Surface oldSurface = view.surface;
                    // The new surface is created and handed to every listener's player before the
                    // old texture and surface are released, so no player is left rendering to a
                    // released surface.
                    Surface surface = new Surface(texture);
                    view.surfaceTexture = texture;
                    view.surface = surface;
                    for (PlayerListener listener : (CopyOnWriteArrayList<PlayerListener>) view.videoListeners) {
                        listener.player.setVideoOutput(surface);
                    }
                    // Both old values are null for the first texture, so each is released only
                    // when present.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 14:
                PlayerView.showImage((PlayerView) target, (Bitmap) argument);
                return;
            case 15:
                {
                    Context context = (Context) argument;
                    // On API 28 and later an asynchronous handler is used, whose messages are not
                    // held back by sync barriers.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // The delay is a random 0 to 999 milliseconds plus 5000, so the profile write
                    // starts 5000 to 5999 ms later, on a new thread rather than on the main
                    // looper.
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(() -> new Thread(() -> ProfileInstaller.writeProfile(context)).start(), delay + 5000);
                    return;
                }
            // The cases from here through 26 only forward target and argument to activity or
            // helper methods, so their behaviour lives in those methods.
            case 16:
                InterstitialAdManager.onActivityReady((InterstitialAdManager) target, (Activity) argument);
                return;
            case 17:
                InstagramJsBridge.loadReelsUrl((InstagramWebActivity) target, (String) argument);
                return;
            case 18:
                DownloadWebViewClient.onWebViewReady((DownloadWebViewClient) target, (WebView) argument);
                return;
            case 19:
                DownloadWebViewClient.onActivityReady((DownloadWebViewClient) target, (MainActivity) argument);
                return;
            case 20:
                SettingActivity.onTaskDone((ProgressDialog) target, (SettingActivity) argument);
                return;
            case 21:
                ShowVideoActivity.onTaskDone((ProgressDialog) target, (ShowVideoActivity) argument);
                return;
            case 22:
                SplashActivity.applyRemoteConfig((FirebaseRemoteConfig) target, (SplashActivity) argument);
                return;
            case 23:
                ((StatusPreviewActivity) target).showAdThenDownload((String) argument);
                return;
            case 24:
                URLActivity.dismissAdAndFinish((ProgressDialog) target, (URLActivity) argument);
                return;
            case 25:
                ((WebViewDownloaderActivity) target).executeJavaScriptCode((WebView) argument);
                return;
            case 26:
                WebViewJsBridge.openTwitterVideo((WebViewDownloaderActivity) target, (String) argument);
                return;
            case 27:
                {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters parameters = (JobParameters) argument;
                    // Passing false tells the job scheduler not to reschedule this job.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 28:
                {
                    TokenClient client = (TokenClient) target;
                    CompletionSource completion = (CompletionSource) argument;
                    TagLogger logger = TokenStorage.LOGGER;
                    LazyProvider preferences = client.storage.preferences;
                    String tokenType = ((SharedPreferences) preferences.get())
                            .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                    String storedToken = ((SharedPreferences) preferences.get())
                            .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                    // Restores the stored token; a type that cannot be parsed clears the stored entries.
                    restore: {
                        // Nothing is restored unless both the type and the token are stored.
                        if (tokenType != null && storedToken != null) {
                            try {
                                // Ordinal 0 parses the stored string as the serialized form and
                                // ordinal 1 as a raw token; any other ordinal falls through to the
                                // error log below.
                                int ordinal = EnumOrdinals.ordinal(StaticHelpers.parseTokenType(tokenType));
                                if (ordinal == 0) {
                                    StoredToken.fromSerialized(storedToken);
                                    break restore;
                                }
                                if (ordinal == 1) {
                                    StoredToken.fromRawToken(storedToken);
                                    break restore;
                                }
                            } catch (IllegalArgumentException e) {
                                String message = "Failed to parse TokenType of stored token  with type [" + tokenType
                                        + "] with exception: " + e.getMessage();
                                // After logging, both keys are removed, so the unparseable entry
                                // is not read again.
                                Log.e(logger.tag, message, null);
                                ((SharedPreferences) preferences.get()).edit()
                                        .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                        .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                                break restore;
                            }
                            Log.e(logger.tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    }
                    // The completion gets a null result on every path that ends here, including
                    // missing or invalid stored entries.
                    completion.setResult(null);
                    return;
                }
            // Every index without its own case, including 9, stores the token.
            default:
                {
                    TokenClient client = (TokenClient) target;
                    Token token = (Token) argument;
                    TokenStorage storage = client.storage;
                    boolean isStoredToken = token instanceof StoredToken;
                    SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences.get()).edit();
                    SharedPreferences.Editor tokenEditor;
                    String tokenTypeName;
                    // A StoredToken is written as a JSON object of token, receivedAt and expiresIn
                    // under the default type name; any other token stores its raw string under the
                    // unknown type name.
                    if (isStoredToken) {
                        StoredToken stored = (StoredToken) token;
                        try {
                            JSONObject object = new JSONObject();
                            object.put("token", stored.token);
                            object.put("receivedAt", stored.receivedAt);
                            object.put("expiresIn", stored.expiresIn);
                            serializedToken = object.toString();
                        } catch (JSONException e) {
                            // If serialization fails, serializedToken stays null, so the token key
                            // is written with null.
                            Log.e("ka.a", "Could not serialize token: " + e.getMessage());
                        }
                        tokenEditor = editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serializedToken);
                        tokenTypeName = "DEFAULT_APP_CHECK_TOKEN";
                    } else {
                        tokenEditor = editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.getToken());
                        tokenTypeName = "UNKNOWN_APP_CHECK_TOKEN";
                    }
                    // Both keys go out in one apply, so the token and its type name are written
                    // together.
                    tokenEditor.putString("com.google.firebase.appcheck.TOKEN_TYPE", tokenTypeName).apply();
                    return;
                }
        }
    }
}
