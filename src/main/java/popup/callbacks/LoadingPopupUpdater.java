/*
 * Refreshes a loading popup's title text and animates the change with a fade and bounds transition
 * on the popup's container.
 */
package popup.callbacks;

import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.lxj.xpopup.impl.LoadingPopupView;

public class LoadingPopupUpdater implements Runnable {
    public final LoadingPopupView popup;

    @Override
    public void run() {
        // The text change is animated unless the popup's flag asks to skip it once.
        if (!this.popup.first) {
            // The transition must begin before the title view changes so the framework can animate
            // from the old layout to the new one.
            TransitionSet changeTextBounds = new TransitionSet()
                    .setDuration(this.popup.getAnimationDuration())
                    .addTransition(new Fade()).addTransition(new ChangeBounds());
            TransitionManager.beginDelayedTransition(this.popup.centerPopupContainer, changeTextBounds);
        }

        // Clearing the flag here means only the first run after it is set skips the animation.
        this.popup.first = false;
        // A null or empty title hides the view with GONE, so it takes no space.
        if (this.popup.title != null && this.popup.title.length() != 0) {
            this.popup.tv_title.setVisibility(View.VISIBLE);
            this.popup.tv_title.setText(this.popup.title);
        } else {
            this.popup.tv_title.setVisibility(View.GONE);
        }
    }

    public LoadingPopupUpdater(LoadingPopupView popup) {
        this.popup = popup;
    }
}
