package popup.callbacks;

import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Posted to run on the popup's thread and refreshes its message text; it reads and resets the
 * popup's one-shot animation flag, so each post consumes it.
 */
public class LoadingPopupUpdater implements Runnable {
    public final LoadingPopupView popup;

    @Override
    public void run() {
        // The text change is animated unless the popup's flag asks to skip it once.
        if (!this.popup.A) {
            TransitionSet changeTextBounds = new TransitionSet()
                    .setDuration(this.popup.getAnimationDuration())
                    .addTransition(new Fade()).addTransition(new ChangeBounds());
            TransitionManager.beginDelayedTransition(this.popup.w, changeTextBounds);
        }

        this.popup.A = false;
        // A null or empty message hides the text view entirely instead of showing a blank line.
        if (this.popup.B != null && this.popup.B.length() != 0) {
            this.popup.z.setVisibility(View.VISIBLE);
            this.popup.z.setText(this.popup.B);
        } else {
            this.popup.z.setVisibility(View.GONE);
        }
    }

    public LoadingPopupUpdater(LoadingPopupView popup) {
        this.popup = popup;
    }
}
