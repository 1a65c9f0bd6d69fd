// Stand-in for androidx.media3 (not served by any registry): the player ExoPlayer.Builder builds.
// It decodes nothing: it keeps the media item, goes to STATE_READY on prepare() when it has one,
// plays while playWhenReady is set and it is ready, and tells its listeners of each change on the
// calling thread.
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;

import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepare() {
        if (playbackState == STATE_IDLE) {
            // Real media3 players pass through STATE_BUFFERING while they load media; this stub
            // goes straight from STATE_IDLE to STATE_READY when a media item is set.
            setPlaybackState(mediaItem != null ? STATE_READY : STATE_ENDED);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
        updateIsPlaying();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        listeners.clear();
        playWhenReady = false;
        playing = false;
        playbackState = STATE_IDLE;
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
        updateIsPlaying();
    }

    private void updateIsPlaying() {
        boolean nowPlaying = playWhenReady && playbackState == STATE_READY;
        if (nowPlaying != playing) {
            playing = nowPlaying;
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(nowPlaying);
            }
        }
    }
}
