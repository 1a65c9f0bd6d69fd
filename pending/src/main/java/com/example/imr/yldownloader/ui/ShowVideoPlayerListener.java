package com.example.imr.yldownloader.ui;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import l1.e_2;
import l1.z0_2;
import app.res.IdRes;

/**
 * Player listener that reacts only to playback-state changes. Every other callback is left empty.
 */
public final class ShowVideoPlayerListener implements l1.s0_2 {
   final ShowVideoActivity activity;

   public ShowVideoPlayerListener(ShowVideoActivity activity) {
      this.activity = activity;
   }

   public void onAudioAttributesChanged(e_2 attributes) {
   }

   public void onAudioSessionIdChanged(int sessionId) {
   }

   @Override
   public void onAvailableCommandsChanged(l1.q0_2 commands) {
   }

   @Override
   public void onCues(n1.c_2 cueGroup) {
   }

   @Override
   @Deprecated
   public void onCues(List cues) {
   }

   @Override
   public void onDeviceInfoChanged(l1.k_2 deviceInfo) {
   }

   public void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   @Override
   public void onEvents(l1.u0_2 player, l1.r0_2 events) {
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
   public void onMediaItemTransition(l1.f0_2 mediaItem, int reason) {
   }

   @Override
   public void onMediaMetadataChanged(l1.i0_2 metadata) {
   }

   @Override
   public void onMetadata(l1.k0_2 metadata) {
   }

   @Override
   public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public void onPlaybackParametersChanged(l1.o0_2 parameters) {
   }

   /**
    * Looks up the progress bar on every call and stores it on the activity. This way
    * getProgressBar returns this view even if it was never assigned before.
    */
   @Override
   public void onPlaybackStateChanged(int state) {
      View progressView = this.activity.findViewById(IdRes.progressbar);
      oa.i_2.n("findViewById(R.id.progressbar)", progressView);
      this.activity.setProgressBar((ProgressBar) progressView);
      // State 2 shows the bar. Every other state uses 4 (INVISIBLE), which hides the bar but keeps
      // its layout space, unlike 8 (GONE).
      if (state == 2) {
         this.activity.getProgressBar().setVisibility(0);
      } else {
         this.activity.getProgressBar().setVisibility(4);
      }

   }

   @Override
   public void onPlaybackSuppressionReasonChanged(int reason) {
   }

   @Override
   public void onPlayerError(l1.n0_2 error) {
   }

   @Override
   public void onPlayerErrorChanged(l1.n0_2 error) {
   }

   @Override
   @Deprecated
   public void onPlayerStateChanged(boolean playWhenReady, int state) {
   }

   public void onPlaylistMetadataChanged(l1.i0_2 metadata) {
   }

   @Override
   @Deprecated
   public void onPositionDiscontinuity(int reason) {
   }

   @Override
   public void onPositionDiscontinuity(l1.t0_2 oldPosition, l1.t0_2 newPosition, int reason) {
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
   public void onTimelineChanged(z0_2 timeline, int reason) {
   }

   @Override
   public void onTrackSelectionParametersChanged(l1.f1_2 parameters) {
   }

   @Override
   public void onTracksChanged(l1.h1_2 tracks) {
   }

   @Override
   public void onVideoSizeChanged(l1.k1_2 videoSize) {
   }

   public void onVolumeChanged(float volume) {
   }
}
