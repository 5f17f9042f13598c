/*
 * Handles clicks in the audio player popup, choosing one of three actions from the kind fixed at
 * construction: kind 0 pauses and closes, kind 1 toggles play and pause, and any other kind shares
 * the file. The popup's exoPlayer, confirmButton and fileInfoWrap are read at click time, so each
 * click sees the popup's current state. Every player access is guarded against null.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import cn.renletix.module.model.FileInfoWrap;
import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import share.ShareUtils;

public final class AudioPlayerClickListener
  implements View.OnClickListener
{
  /**
   * Selects the branch in onClick: 0 closes, 1 toggles playback, and any other value shares.
   */
  public final int kind;
  public final AudioPlayerPopupView playerView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0: {
        SimpleExoPlayer player = playerView.exoPlayer;
        if (player != null) {
          // The player is paused, not released, and it stays on the popup.
          player.setPlayWhenReady(false);
        }
        playerView.dismiss();
        return;
      }
      case 1: {
        // playing: not ended (4), not idle (1) and set to play when ready
        SimpleExoPlayer player = playerView.exoPlayer;
        // A buffering player that will play when ready counts as playing. An ended or idle player
        // counts as stopped even when playWhenReady is still true.
        boolean playing = player != null && player.getPlaybackState() != Player.STATE_ENDED
            && playerView.exoPlayer.getPlaybackState() != Player.STATE_IDLE && playerView.exoPlayer.getPlayWhenReady();
        if (playing) {
          // The button now offers play (播放), because this click pauses playback.
          playerView.confirmButton.setText("播放");
          SimpleExoPlayer current = playerView.exoPlayer;
          if (current != null) {
            current.setPlayWhenReady(false);
          }
        } else {
          SimpleExoPlayer current = playerView.exoPlayer;
          // Example: once a track ends, the state is ENDED, so playing is false. The player seeks
          // to position 0 of the current window before resuming; without the seek, an ended player
          // would stay at the end.
          if (current != null && current.getPlaybackState() == Player.STATE_ENDED) {
            // playback has ended, start again from the beginning
            SimpleExoPlayer restart = playerView.exoPlayer;
            if (restart != null) {
              restart.seekTo(restart.getCurrentWindowIndex(), 0L);
            }
          }
          // The label is set to pause (暂停) even when no player exists.
          playerView.confirmButton.setText("暂停");
          SimpleExoPlayer resumed = playerView.exoPlayer;
          if (resumed != null) {
            resumed.setPlayWhenReady(true);
          }
        }
        return;
      }
      default: {
        Context context = playerView.getContext();
        FileInfoWrap fileInfo = playerView.fileInfoWrap;
        String filePath;
        // A missing wrapper or a null path falls back to an empty string, so shareFile never
        // receives null.
        if (fileInfo == null || (filePath = fileInfo.getFilePath()) == null) {
          filePath = "";
        }
        ShareUtils.shareFile(context, filePath);
        return;
      }
    }
  }
  
  public AudioPlayerClickListener(AudioPlayerPopupView popupView, int kind) {
    this.kind = kind;
    playerView = popupView;
  }
}
