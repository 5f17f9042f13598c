/*
 * Plays one audio file in a centered popup with ExoPlayer and shows its name, elapsed and total
 * time, and a seek bar. onCreate binds the views and gives the close icon, confirm button and
 * cancel button their own AudioPlayerClickListener with codes 0, 1 and 2. It then builds the
 * player, turns the file path into a Uri and prepares it with play-when-ready on. fileInfoWrap and
 * showShareBtn are read only in onCreate, so they must be set before the popup is created.
 * updateProgress polls the shared player every 500 ms, and detaching cancels that polling and
 * releases the player.
 */
package cn.renletix.wjhfzj.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.renletix.module.model.FileInfoWrap;
import cn.renletix.wjhfzj.R;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.core.CenterPopupView;

import ext.ToastUtil;
import ext.ViewExtKt;

import java.io.File;

import app.ui.dialog.AudioPlayerClickListener;
import app.ui.dialog.AudioPlayerEventListener;

import logging.LogKt;

public final class AudioPlayerPopupView extends CenterPopupView {

      /**
       * Supplies the title and the media path; later changes do not reach an already prepared
       * source.
       */
      public FileInfoWrap fileInfoWrap;
      /**
       * Null until onCreate builds it, so every reader checks for null first.
       */
      public SimpleExoPlayer exoPlayer;
      public TextView tvStartTime, tvEndTime;

      public SeekBar seekProgress;

      public MaterialButton cancelButton;

      public MaterialButton confirmButton;

      /**
       * When true, onCreate shows cancelButton; otherwise it hides it, and this is decided once.
       */
      public boolean showShareBtn;

      /**
       * Kept as a single instance so removeCallbacks can cancel exactly the update that was posted
       * earlier.
       */
      private final Runnable updateProgressRunnable = this::updateProgress;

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
            TextView tvTitle = this.findViewById(R.id.tv_title);
            ImageView ivClose = this.findViewById(R.id.iv_cancel);
            this.tvStartTime = this.findViewById(R.id.tv_start_time);
            this.tvEndTime = this.findViewById(R.id.tv_end_time);
            this.seekProgress = this.findViewById(R.id.seek_progress);
            this.cancelButton = this.findViewById(R.id.cancel_button);
            this.confirmButton = this.findViewById(R.id.confirm_button);
            FileInfoWrap info = this.fileInfoWrap;
            tvTitle.setText(info == null ? null : info.getFileName());
            if (this.showShareBtn) {
                  ViewExtKt.show(this.cancelButton);
            } else {
                  ViewExtKt.hide(this.cancelButton);
            }

            ivClose.setOnClickListener(new AudioPlayerClickListener(this, 0));
            this.confirmButton.setOnClickListener(new AudioPlayerClickListener(this, 1));
            this.cancelButton.setOnClickListener(new AudioPlayerClickListener(this, 2));
            this.seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                  @Override
                  public void onStopTrackingTouch(SeekBar seekBar) {
                        SimpleExoPlayer player = AudioPlayerPopupView.this.exoPlayer;
                        long duration;
                        if (player == null) {
                              duration = 0L;
                        } else {
                              duration = player.getDuration();
                        }

                        // Maps bar position to milliseconds: progress 50 of max 100 with a
                        // duration of 200000 gives 50*200000/100 = 100000 ms. Float math keeps the
                        // product from overflowing an int. With no player the duration is 0, and
                        // the null check below skips the seek.
                        float scaled = AudioPlayerPopupView.this.seekProgress.getProgress() * 1.0F * duration;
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
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.getContext(), trackSelectionFactory);
            // Trims memory on reset and allocates buffer segments of 65536 bytes.
            DefaultAllocator allocator = new DefaultAllocator(true, 65536);
            // Keeps 360000 to 600000 ms buffered ahead, and playback starts after 1000 ms are
            // buffered, or 5000 ms after a rebuffer.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setAllocator(allocator)
                    .setBufferDurationsMs(360000, 600000, 1000, 5000)
                    .build();
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this.getContext()).build();
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.getContext());
            this.exoPlayer = new SimpleExoPlayer.Builder(this.getContext(), renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .build();
            String appName = this.getContext().getResources().getString(R.string.app_name);
            // User agent in ExoPlayer's "app/version (Linux;Android x) ExoPlayerLib/y" form.
            // If the package cannot be found, the version stays "?" and the user agent is still
            // built.
            String userAgent = Util.getUserAgent(this.getContext(), appName);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.getContext(), userAgent);
            FileInfoWrap wrap = this.fileInfoWrap;
            String path;
            // A missing wrap or path becomes the empty string, which then goes down the file Uri
            // branch.
            if (wrap == null || (path = wrap.getFilePath()) == null) {
                  path = "";
            }
            Uri uri;
            // A path starting with "content" is parsed as a content URI; any other path is treated
            // as a filesystem path.
            if (path.startsWith("content")) {
                  uri = Uri.parse(path);
            } else {
                  uri = Uri.fromFile(new File(path));
            }

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(mediaItem);
            // Added before prepare so the listener sees the state changes that preparing causes.
            this.exoPlayer.addListener(new AudioPlayerEventListener(this));

            // Replace the player's playlist with the single progressive source.
            this.exoPlayer.setMediaSource(mediaSource);

            // Playback starts on its own as soon as prepare has buffered enough.
            this.exoPlayer.setPlayWhenReady(true);

            this.exoPlayer.prepare();
      }

      public AudioPlayerPopupView(Context context) {
            super(context);
      }

      /**
       * Refreshes the time labels and the bar from the player and reschedules itself while
       * playback is short of the end.
       */
      public final void updateProgress() {
            SimpleExoPlayer player = this.exoPlayer;
            if (player == null) {
                  return;
            }

            float position = player.getCurrentPosition() * 1.0F;
            long duration = player.getDuration();
            // The duration is C.TIME_UNSET until the source is prepared; it counts as 0 then.
            if (duration == C.TIME_UNSET) {
                  duration = 0L;
            }
            // Example: 30000 ms of 120000 gives 25. With a duration of 0 the result is Infinity or
            // NaN, and both fail the check below, so polling stops.
            float percent = position / duration * 100;
            long millisPerSecond = 1000;
            // Times are passed to formatDuration in whole seconds, so 61500 ms shows as 61 s.
            this.tvEndTime.setText(ToastUtil.formatDuration((int) (duration / millisPerSecond)));
            this.tvStartTime.setText(ToastUtil.formatDuration((int) (player.getCurrentPosition() / millisPerSecond)));
            // Once the position reaches the duration the bar is not set and no further update is
            // posted.
            if (percent < 100.0F) {
                  // The fraction is dropped, so 25.7 shows as 25.
                  this.seekProgress.setProgress((int) percent);
                  // One polling chain at a time: a pending update is replaced, not added to.
                  this.removeCallbacks(this.updateProgressRunnable);
                  this.postDelayed(this.updateProgressRunnable, 500L);
            }
      }

      @Override
      public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            LogKt.log("onDetachedFromWindow");
            // Cancels any queued update before release, so updateProgress never runs against the
            // released player.
            this.removeCallbacks(this.updateProgressRunnable);
            SimpleExoPlayer player = this.exoPlayer;
            if (player != null) {
                  player.release();
            }
      }
}
