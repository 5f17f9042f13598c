package app.ui.dialog;

import android.content.Context;

import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import ext.ToastUtil;
import logging.LogKt;

/**
 * Player listener for the audio dialog. Every other callback keeps Player.Listener's default, and
 * only progress, end and error are handled here.
 */
public final class AudioPlayerEventListener
  implements Player.Listener
{
  public final AudioPlayerPopupView playerView;
  
  public AudioPlayerEventListener(AudioPlayerPopupView view) {
    playerView = view;
  }
  
  @Override
  public void onEvents(Player player, Player.Events events) {
    // refresh the progress display on the matching player events
    if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
      playerView.updateProgress();
    }
  }
  
  @Override
  public void onPlaybackStateChanged(int state) {
    // At the end the button offers to play again.
    if (state == Player.STATE_ENDED) {
      LogKt.log("播放完成");
      playerView.confirmButton.setText("播放");
    }
  }
  
  /**
   * A playback error shows a short toast and then closes the dialog, so a failed player is never
   * left on screen.
   */
  @Override
  public void onPlayerError(ExoPlaybackException error) {
    Context context = playerView.getContext();
    ToastUtil.showToast(context, "播放失败");
    playerView.dismiss();
  }
}
