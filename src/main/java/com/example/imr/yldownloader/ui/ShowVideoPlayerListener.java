/*
 * Media3 player listener for the video screen that only reacts to playback state changes. It shows
 * the activity's progress bar while the player buffers and hides it in every other state. Every
 * other Player.Listener callback is implemented empty, so those events have no effect on this
 * screen.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import app.res.IdRes;

import kotlin.jvm.internal.Intrinsics;

public final class ShowVideoPlayerListener implements Player.Listener {
   final ShowVideoActivity activity;

   public ShowVideoPlayerListener(ShowVideoActivity activity) {
      this.activity = activity;
   }

   public void onAudioAttributesChanged(AudioAttributes attributes) {
   }

   public void onAudioSessionIdChanged(int sessionId) {
   }

   @Override
   public void onAvailableCommandsChanged(Player.Commands commands) {
   }

   @Override
   public void onCues(CueGroup cueGroup) {
   }

   @Override
   @Deprecated
   public void onCues(List cues) {
   }

   @Override
   public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
   }

   public void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   /**
    * Bundled events arrive here after each batch, and because this is empty only the single-event
    * callbacks act.
    */
   @Override
   public void onEvents(Player player, Player.Events events) {
   }

   @Override
   public void onIsLoadingChanged(boolean isLoading) {
   }

   @Override
   public void onIsPlayingChanged(boolean isPlaying) {
   }

   @Override
   @Deprecated
   public void onLoadingChanged(boolean isLoading) {
   }

   public void onMaxSeekToPreviousPositionChanged(long positionMs) {
   }

   @Override
   public void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   @Override
   public void onMediaMetadataChanged(MediaMetadata metadata) {
   }

   @Override
   public void onMetadata(Metadata metadata) {
   }

   @Override
   public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters parameters) {
   }

   @Override
   public void onPlaybackStateChanged(int state) {
      // The bar is looked up and stored again on every state change, which happens before
      // getProgressBar is read below. findViewById returns null if the id is absent, and
      // checkNotNull then throws.
      View progressView = this.activity.findViewById(IdRes.progressbar);
      Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(R.id.progressbar)");
      this.activity.setProgressBar((ProgressBar) progressView);
      // Buffering shows the bar. Every other state uses INVISIBLE, which hides the bar but keeps
      // its layout space, unlike GONE.
      if (state == Player.STATE_BUFFERING) {
         this.activity.getProgressBar().setVisibility(View.VISIBLE);
      } else {
         this.activity.getProgressBar().setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public void onPlaybackSuppressionReasonChanged(int reason) {
   }

   @Override
   public void onPlayerError(PlaybackException error) {
   }

   @Override
   public void onPlayerErrorChanged(PlaybackException error) {
   }

   @Override
   @Deprecated
   public void onPlayerStateChanged(boolean playWhenReady, int state) {
   }

   public void onPlaylistMetadataChanged(MediaMetadata metadata) {
   }

   @Override
   @Deprecated
   public void onPositionDiscontinuity(int reason) {
   }

   @Override
   public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   @Override
   public void onRenderedFirstFrame() {
   }

   @Override
   public void onRepeatModeChanged(int repeatMode) {
   }

   public void onSeekBackIncrementChanged(long incrementMs) {
   }

   public void onSeekForwardIncrementChanged(long incrementMs) {
   }

   @Override
   public void onShuffleModeEnabledChanged(boolean enabled) {
   }

   @Override
   public void onSkipSilenceEnabledChanged(boolean enabled) {
   }

   @Override
   public void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public void onTimelineChanged(Timeline timeline, int reason) {
   }

   @Override
   public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
   }

   @Override
   public void onTracksChanged(Tracks tracks) {
   }

   @Override
   public void onVideoSizeChanged(VideoSize videoSize) {
   }

   public void onVolumeChanged(float volume) {
   }
}
