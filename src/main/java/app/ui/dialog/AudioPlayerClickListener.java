package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.renletix.module.model.FileInfoWrap;
import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView;

import com.google.android.exoplayer2.x_2;

import share.ShareHelper;

/**
 * One click listener shared by the player dialog's buttons, with kind choosing the action. 0 stops
 * playback and closes, 1 toggles play and pause, and any other value shares the file.
 */
public final class AudioPlayerClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final AudioPlayerPopupView playerView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0: {
        x_2 player = playerView.player;
        if (player != null) {
          // Playback is paused before the dialog closes, so audio does not keep playing after it
          // is gone.
          player.g(false);
        }
        playerView.dismiss();
        return;
      }
      case 1: {
        // playing: not ended (4), not idle (1) and set to play when ready
        x_2 player = playerView.player;
        // The player field is read again rather than through the local, so it is checked on each
        // read. If it is null the button goes down the resume branch, and every call there checks
        // for null itself.
        boolean playing = player != null && player.q() != 4
            && playerView.player.q() != 1 && playerView.player.o();
        if (playing) {
          Button button = playerView.confirmButton;
          button.setText("播放");
          x_2 current = playerView.player;
          if (current != null) {
            current.g(false);
          }
        } else {
          x_2 current = playerView.player;
          // State 4 means ended, and resuming from there would do nothing, so playback first seeks
          // to position 0 of the current item.
          if (current != null && current.q() == 4) {
            // playback has ended, start again from the beginning
            x_2 restart = playerView.player;
            if (restart != null) {
              restart.l(restart.P(), 0L);
            }
          }
          Button button = playerView.confirmButton;
          button.setText("暂停");
          x_2 resumed = playerView.player;
          if (resumed != null) {
            resumed.g(true);
          }
        }
        return;
      }
      default: {
        ShareHelper helper = ShareHelper.INSTANCE;
        Context context = playerView.getContext();
        FileInfoWrap fileInfo = playerView.fileInfo;
        String filePath;
        // A missing file info or a null path becomes an empty string, so the share call is still
        // made.
        if (fileInfo == null || (filePath = fileInfo.getFilePath()) == null) {
          filePath = "";
        }
        // The trailing 4 is a bit mask telling the helper which optional arguments to fill with
        // its defaults; here that covers the null argument.
        ShareHelper.share(helper, context, filePath, null, 4);
        return;
      }
    }
  }
  
  public AudioPlayerClickListener(AudioPlayerPopupView popupView, int kind) {
    this.kind = kind;
    playerView = popupView;
  }
}
