package cn.renletix.wjhfzj.ui.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.UpdateProgressRunnable;
import androidx.constraintlayout.core.state.ExtractorsFactoryWrapper;

import cn.renletix.module.model.FileInfoWrap;
import cn.renletix.wjhfzj.R;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.core.CenterPopupView;

import exoanalytics.AnalyticsCollector;
import exoanalytics.AnalyticsEventInvocation;
import exoanalytics.AnalyticsListener;

import exocore.DefaultLoadControl;
import exocore.DefaultRenderersFactory;
import exocore.ExoPlayerLibraryInfo;
import exocore.ListenerInvocation;
import exocore.PlaybackInfo;
import exocore.PlaylistTimeline;
import exocore.ReleaseRunnable;
import exocore.TimeUtil;
import exocore.WakeLockManager;
import exocore.WifiLockManager;

import exoextractor.DefaultExtractorsFactory;

import exosource.ShuffleOrder;

import exoupstream.DefaultAllocator;
import exoupstream.DefaultBandwidthMeter;

import exoutil.HandlerWrapper;
import exoutil.ListenerSet;
import exoutil.Log;
import exoutil.SystemHandlerWrapper;

import ext.FormatUtil;
import ext.ViewExtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.ui.dialog.AudioPlayerClickListener;
import app.ui.dialog.AudioPlayerEventListener;

import logging.LogUtil;

/**
 * Centered popup that plays one audio file with a seek bar and elapsed/total time labels. The
 * player is built in onCreate and torn down in onDetachedFromWindow.
 */
public final class AudioPlayerPopupView extends CenterPopupView {

      public FileInfoWrap fileInfoWrap;
      public SimpleExoPlayer exoPlayer;
      public TextView tvStartTime, tvEndTime;

      public SeekBar seekProgress;

      public MaterialButton cancelButton;

      public MaterialButton confirmButton;

      public boolean showShareBtn;

      public final FileInfoWrap getMFileInfoWrap() {
            return this.fileInfoWrap;
      }

      public final void setMFileInfoWrap(FileInfoWrap fileInfoWrap) {
            this.fileInfoWrap = fileInfoWrap;
      }

      public final boolean getShowShareBtn() {
            return this.showShareBtn;
      }

      public final void setShowShareBtn(boolean showShareBtn) {
            this.showShareBtn = showShareBtn;
      }

      @Override
      public int getImplLayoutId() {
            return R.layout.dialog_audio_player_popup_view_layout;
      }

      @Override
      public void onCreate() {
            TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
            ImageView ivClose = (ImageView) this.findViewById(R.id.iv_cancel);
            View view = this.findViewById(R.id.tv_start_time);
            this.tvStartTime = (TextView) view;
            view = this.findViewById(R.id.tv_end_time);
            this.tvEndTime = (TextView) view;
            view = this.findViewById(R.id.seek_progress);
            this.seekProgress = (SeekBar) view;
            view = this.findViewById(R.id.cancel_button);
            this.cancelButton = (MaterialButton) view;
            view = this.findViewById(R.id.confirm_button);
            this.confirmButton = (MaterialButton) view;
            // fileInfoWrap and showShareBtn must be set before the popup is created, because they
            // are only read here.
            FileInfoWrap info = this.fileInfoWrap;
            tvTitle.setText(info == null ? null : info.getFileName());
            if (this.showShareBtn) {
                  ViewExtKt.show(this.cancelButton);
            } else {
                  ViewExtKt.hide(this.cancelButton);
            }

            ivClose.setOnClickListener(new AudioPlayerClickListener(this, 0));
            Button button = this.confirmButton;
            button.setOnClickListener(new AudioPlayerClickListener(this, 1));
            button = this.cancelButton;
            button.setOnClickListener(new AudioPlayerClickListener(this, 2));
            this.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                  @Override
                  public void onStopTrackingTouch(SeekBar seekBar) {
                        // The seek target scales the bar's progress by the duration: with max 100,
                        // progress 25 and a 200000 ms duration, the seek goes to 50000 ms.
                        SimpleExoPlayer player = AudioPlayerPopupView.this.exoPlayer;
                        long duration;
                        if (player == null) {
                              duration = 0L;
                        } else {
                              player.verifyApplicationThread();
                              duration = player.player.getDuration();
                        }

                        // The product is computed in float so progress times duration cannot
                        // overflow int. Float precision limits accuracy on very long durations.
                        float durationF = duration;
                        float scaled = AudioPlayerPopupView.this.seekProgress.getProgress() * 1.0F * durationF;
                        long position = (long) (scaled / AudioPlayerPopupView.this.seekProgress.getMax());
                        SimpleExoPlayer seekPlayer = AudioPlayerPopupView.this.exoPlayer;
                        if (seekPlayer != null) {
                              seekPlayer.seekTo(seekPlayer.getCurrentWindowIndex(), position);
                        }
                  }

                  @Override
                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                  }

                  @Override
                  public void onStartTrackingTouch(SeekBar seekBar) {
                  }
            });
            // The player is assembled by hand from a track selector, a 64 KiB allocator, a load
            // control and a bandwidth meter.
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.getContext(), trackSelectionFactory);
            DefaultAllocator allocator = new DefaultAllocator(true, 65536);
            Assertions.checkState(true);
            Assertions.checkState(true);
            // These checks enforce the load control ordering: both playback buffers are at least
            // 0, minBufferMs is at least each of them, and maxBufferMs is at least minBufferMs.
            // Keep them in step with the constructor arguments below.
            DefaultLoadControl.assertGreaterOrEqual(1000, 0, "bufferForPlaybackMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(360000, 1000, "minBufferMs", "bufferForPlaybackMs");
            DefaultLoadControl.assertGreaterOrEqual(360000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            DefaultLoadControl.assertGreaterOrEqual(600000, 360000, "maxBufferMs", "minBufferMs");
            Assertions.checkState(true);
            Assertions.checkState(true);
            Assertions.checkState(true);
            // The constructor takes minBuffer 360000, maxBuffer 600000, bufferForPlayback 1000 and
            // afterRebuffer 5000, all in ms, with a target size of -1.
            DefaultLoadControl loadControl = new DefaultLoadControl(allocator, 360000, 600000, 1000, 5000, -1, false, 0, false);
            Context meterContext = this.getContext();
            DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(meterContext);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(meterBuilder.context, meterBuilder.initialBitrateEstimates, meterBuilder.slidingWindowMaxWeight, meterBuilder.clock, meterBuilder.resetOnNetworkTypeChange, null);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.getContext());
            Context builderContext = this.getContext();
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(builderContext, renderersFactory);
            // Each builder field may only be set before buildCalled becomes true. After that the
            // builder must not be reused.
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.trackSelector = trackSelector;
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.loadControl = loadControl;
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.bandwidthMeter = bandwidthMeter;
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;
            this.exoPlayer = new SimpleExoPlayer(playerBuilder);
            Context dataSourceContext = this.getContext();
            Context packageContext = this.getContext();
            String appName = this.getContext().getResources().getString(R.string.app_name);

            // User agent in ExoPlayer's "app/version (Linux;Android x) ExoPlayerLib/y" form.
            String versionName = "?";
            // If the package cannot be found, the version stays "?" and the user agent is still
            // built.
            try {
                  String packageName = packageContext.getPackageName();
                  versionName = packageContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }

            String osVersion = Build.VERSION.RELEASE;
            // The 38 covers the fixed literal text around the three variable parts, so the
            // StringBuilder does not have to grow.
            int capacity = String.valueOf(osVersion).length() + (String.valueOf(versionName).length() + (String.valueOf(appName).length() + 38));
            String userAgent = new StringBuilder(capacity).append(appName).append("/").append(versionName).append(" (Linux;Android ").append(osVersion).append(") ").append("ExoPlayerLib/2.14.1").toString();
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(dataSourceContext, userAgent);
            FileInfoWrap pathInfo = this.fileInfoWrap;
            String filePath;
            boolean isContentUri;
            // Paths starting with "content" are parsed as content URIs. Everything else, including
            // a null path, which becomes "", is treated as a file path.
            if (pathInfo != null && (filePath = pathInfo.getFilePath()) != null && filePath.startsWith("content")) {
                  isContentUri = true;
            } else {
                  isContentUri = false;
            }

            Uri uri;
            if (isContentUri) {
                  FileInfoWrap wrap = this.fileInfoWrap;
                  String path;
                  if (wrap == null || (path = wrap.getFilePath()) == null) {
                        path = "";
                  }
                  uri = Uri.parse(path);
            } else {
                  FileInfoWrap wrap = this.fileInfoWrap;
                  String path;
                  if (wrap == null || (path = wrap.getFilePath()) == null) {
                        path = "";
                  }
                  uri = Uri.fromFile(new File(path));
            }

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ExtractorsFactoryWrapper extractorFactory = new ExtractorsFactoryWrapper(extractorsFactory);
            DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.uri = uri;
            MediaItem mediaItem = mediaItemBuilder.build();
            Objects.requireNonNull(mediaItem.playbackProperties);
            MediaItem.PlaybackProperties playbackProperties = mediaItem.playbackProperties;
            Object tag = playbackProperties.tag;
            Objects.requireNonNull(playbackProperties);
            MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
            DrmSessionManager drmSessionManager;
            // A DRM manager is only created on SDK 18 or later when the item has a DRM
            // configuration. The provider caches it under its lock, so the same configuration
            // reuses the same manager.
            if (drmConfiguration != null && Util.SDK_INT >= 18) {
                  synchronized (drmProvider.lock) {
                        if (!Util.areEqual(drmConfiguration, drmProvider.drmConfiguration)) {
                              drmProvider.drmConfiguration = drmConfiguration;
                              drmProvider.manager = drmProvider.createManager(drmConfiguration);
                        }

                        drmSessionManager = drmProvider.manager;
                        Objects.requireNonNull(drmSessionManager);
                  }
            } else {
                  drmSessionManager = DrmSessionManager.DUMMY;
            }

            // 1048576 is the continue-loading check interval in bytes.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576, null);
            SimpleExoPlayer listenerPlayer = this.exoPlayer;
            if (listenerPlayer != null) {
                  listenerPlayer.addListener(new AudioPlayerEventListener(this));
            }

            // Replace the player's playlist with the single progressive source.
            SimpleExoPlayer sourcePlayer = this.exoPlayer;
            if (sourcePlayer != null) {
                  sourcePlayer.verifyApplicationThread();
                  ExoPlayerImpl playerImpl = sourcePlayer.player;
                  Objects.requireNonNull(playerImpl);
                  List mediaSources = Collections.singletonList(mediaSource);
                  playerImpl.getCurrentWindowIndexInternal();
                  playerImpl.getCurrentPosition();
                  // The pending ack is matched when the internal player confirms the playlist
                  // update sent below.
                  playerImpl.pendingOperationAcks++;
                  if (!playerImpl.mediaSourceHolderSnapshots.isEmpty()) {
                        playerImpl.removeMediaSourceHolders(0, playerImpl.mediaSourceHolderSnapshots.size());
                  }

                  List<MediaSourceList.MediaSourceHolder> holders = new ArrayList<>();
                  for (int index = 0; index < mediaSources.size(); index++) {
                        MediaSource source = (MediaSource) mediaSources.get(index);
                        boolean useLazyPreparation = playerImpl.useLazyPreparation;
                        MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder(source, useLazyPreparation);
                        holders.add(holder);
                        List<ExoPlayerImpl.MediaSourceHolderSnapshot> snapshots = playerImpl.mediaSourceHolderSnapshots;
                        Object uid = holder.uid;
                        MaskingMediaSource.MaskingTimeline holderTimeline = holder.mediaSource.timeline;
                        snapshots.add(index + 0, new ExoPlayerImpl.MediaSourceHolderSnapshot(uid, holderTimeline));
                  }

                  ShuffleOrder shuffleOrder = playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(0, holders.size());
                  PlaylistTimeline timeline = new PlaylistTimeline(playerImpl.mediaSourceHolderSnapshots, shuffleOrder);
                  if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
                        throw new IllegalSeekPositionException(timeline, -1, -9223372036854775807L);
                  }

                  int windowIndex = timeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled);
                  PlaybackInfo playbackInfo = playerImpl.maskTimelineAndPosition(playerImpl.playbackInfo, timeline, playerImpl.getPeriodPositionOrMaskWindowPosition(timeline, windowIndex, -9223372036854775807L));
                  int playbackState = playbackInfo.playbackState;
                  // 2 is buffering and 4 is ended. The masked state is ended when the window index
                  // is past the timeline, and otherwise the current state is kept when the player
                  // is idle (1) or the index is -1.
                  int maskingPlaybackState = 2;
                  if (windowIndex != -1 && playbackState != 1) {
                        if (timeline.isEmpty() || windowIndex >= timeline.windowCount) {
                              maskingPlaybackState = 4;
                        }
                  } else {
                        maskingPlaybackState = playbackState;
                  }

                  PlaybackInfo maskedPlaybackInfo = playbackInfo.copyWithPlaybackState(maskingPlaybackState);
                  ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
                  long positionUs = TimeUtil.msToUs(-9223372036854775807L);
                  ShuffleOrder currentShuffleOrder = playerImpl.shuffleOrder;
                  HandlerWrapper handler = internalPlayer.handler;
                  ExoPlayerImplInternal.MediaSourceListUpdateMessage updateMessage = new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, currentShuffleOrder, windowIndex, positionUs, null);
                  ((SystemHandlerWrapper.SystemMessage) ((SystemHandlerWrapper) handler).obtainMessage(17, updateMessage)).sendToTarget();
                  playerImpl.updatePlaybackInfo(maskedPlaybackInfo, 0, 1, false, !playerImpl.playbackInfo.periodId.periodUid.equals(maskedPlaybackInfo.periodId.periodUid) && !playerImpl.playbackInfo.timeline.isEmpty(), 4, playerImpl.getCurrentPositionUsInternal(maskedPlaybackInfo), -1);
            }

            SimpleExoPlayer playPlayer = this.exoPlayer;
            if (playPlayer != null) {
                  // Setting play-when-ready before prepare makes playback start as soon as the
                  // source is ready.
                  playPlayer.setPlayWhenReady(true);
            }

            SimpleExoPlayer preparePlayer = this.exoPlayer;
            if (preparePlayer != null) {
                  preparePlayer.prepare();
            }
      }

      public AudioPlayerPopupView(Context context) {
            super(context);
      }

      /**
       * Refreshes the time labels and seek bar, then reschedules itself every 500 ms until the
       * position reaches the duration.
       */
      public final void updateProgress() {
            SimpleExoPlayer player = this.exoPlayer;
            if (player == null) {
                  return;
            }

            float position = player.getCurrentPosition() * 1.0F;
            Player durationSource = this.exoPlayer;
            // If the duration is not yet known or is 0, percent is not a finite value below 100,
            // so polling stops.
            float percent = position / durationSource.getDuration() * 100;
            TextView endTime = this.tvEndTime;
            Player durationPlayer = this.exoPlayer;
            long noPosition = 0L;
            long duration = durationPlayer == null ? 0L : durationPlayer.getDuration();
            long millisPerSecond = 1000;
            // Times are passed to formatTime in whole seconds, so 61500 ms shows as 61 s.
            endTime.setText(FormatUtil.formatTime(duration / millisPerSecond));
            TextView startTime = this.tvStartTime;
            SimpleExoPlayer positionPlayer = this.exoPlayer;
            startTime.setText(FormatUtil.formatTime((positionPlayer != null ? positionPlayer.getCurrentPosition() : noPosition) / millisPerSecond));
            if (percent < 100.0F) {
                  this.seekProgress.setProgress((int) percent);
                  this.postDelayed(new UpdateProgressRunnable(this), 500L);
            }
      }

      @Override
      public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            LogUtil.log("onDetachedFromWindow", null, false, 6);
            // Releases the player the same way SimpleExoPlayer.release() does.
            SimpleExoPlayer player = this.exoPlayer;
            if (player != null) {
                  player.verifyApplicationThread();
                  if (Util.SDK_INT < 21) {
                        AudioTrack audioTrack = player.keepSessionIdAudioTrack;
                        if (audioTrack != null) {
                              audioTrack.release();
                              player.keepSessionIdAudioTrack = null;
                        }
                  }

                  player.audioBecomingNoisyManager.setEnabled(false);
                  StreamVolumeManager streamVolumeManager = player.streamVolumeManager;
                  StreamVolumeManager.VolumeChangeReceiver receiver = streamVolumeManager.receiver;
                  if (receiver != null) {
                        try {
                              streamVolumeManager.applicationContext.unregisterReceiver(receiver);
                        } catch (RuntimeException e) {
                              Log.w("Error unregistering stream volume receiver", e);
                        }

                        streamVolumeManager.receiver = null;
                  }

                  WakeLockManager wakeLockManager = player.wakeLockManager;
                  wakeLockManager.stayAwake = false;
                  wakeLockManager.updateWakeLock();
                  WifiLockManager wifiLockManager = player.wifiLockManager;
                  wifiLockManager.stayAwake = false;
                  wifiLockManager.updateWifiLock();
                  AudioFocusManager audioFocusManager = player.audioFocusManager;
                  audioFocusManager.playerControl = null;
                  audioFocusManager.abandonAudioFocus();
                  ExoPlayerImpl playerImpl = player.player;
                  Objects.requireNonNull(playerImpl);
                  // These values only size a StringBuilder that is discarded.
                  String hash = Integer.toHexString(System.identityHashCode(playerImpl));
                  String deviceInfo = Util.DEVICE_DEBUG_INFO;
                  HashSet<String> registeredModules = ExoPlayerLibraryInfo.registeredModules;
                  String modules;
                  synchronized (ExoPlayerLibraryInfo.class) {
                        modules = ExoPlayerLibraryInfo.registeredModulesString;
                  }

                  int capacity = String.valueOf(modules).length() + (String.valueOf(deviceInfo).length() + (String.valueOf(hash).length() + 36));
                  new StringBuilder(capacity);
                  ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
                  boolean released;
                  synchronized (internalPlayer) {
                        if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive()) {
                              ((SystemHandlerWrapper) internalPlayer.handler).sendEmptyMessage(7);
                              internalPlayer.waitUninterruptibly(new ReleaseRunnable(internalPlayer), internalPlayer.releaseTimeoutMs);
                              released = internalPlayer.released;
                        } else {
                              released = true;
                        }
                  }

                  if (!released) {
                        ListenerSet listeners = playerImpl.listeners;
                        listeners.queueEvent(11, ListenerInvocation.INSTANCE);
                        listeners.flushEvents();
                  }

                  playerImpl.listeners.release();
                  ((SystemHandlerWrapper) playerImpl.playbackInfoUpdateHandler).handler.removeCallbacksAndMessages(null);
                  AnalyticsCollector playerAnalytics = playerImpl.analyticsCollector;
                  if (playerAnalytics != null) {
                        playerImpl.bandwidthMeter.removeEventListener(playerAnalytics);
                  }

                  // After release the info is masked to idle (1), with buffered position equal to
                  // the current position and no buffered duration.
                  PlaybackInfo idleInfo = playerImpl.playbackInfo.copyWithPlaybackState(1);
                  playerImpl.playbackInfo = idleInfo;
                  PlaybackInfo loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
                  playerImpl.playbackInfo = loadingInfo;
                  loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
                  playerImpl.playbackInfo.totalBufferedDurationUs = 0L;
                  AnalyticsCollector analyticsCollector = player.analyticsCollector;
                  AnalyticsListener.EventTime eventTime = analyticsCollector.generateCurrentPlayerMediaPeriodEventTime();
                  // 1036 is the player-released analytics event. It is posted to the analytics
                  // listener handler.
                  analyticsCollector.eventTimes.put(1036, eventTime);
                  ListenerSet analyticsListeners = analyticsCollector.listeners;
                  AnalyticsEventInvocation releasedEvent = new AnalyticsEventInvocation(eventTime, 1);
                  SystemHandlerWrapper listenerHandler = (SystemHandlerWrapper) analyticsListeners.handler;
                  Objects.requireNonNull(listenerHandler);
                  SystemHandlerWrapper.SystemMessage message = SystemHandlerWrapper.obtainSystemMessage();
                  message.message = listenerHandler.handler.obtainMessage(1, 1036, 0, releasedEvent);
                  message.sendToTarget();
                  player.removeSurfaceCallbacks();
                  Surface surface = player.ownedSurface;
                  if (surface != null) {
                        surface.release();
                        player.ownedSurface = null;
                  }

                  if (player.isPriorityTaskManagerRegistered) {
                        Objects.requireNonNull(null);
                        throw null;
                  }

                  player.currentCues = Collections.emptyList();
            }
      }
}
