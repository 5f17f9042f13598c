/*
 * Shows a part-shadow popup in steps: it sets up the animator, plays the show animation, runs the
 * after-show step, then makes the popup's content view visible.
 */
package popup.callbacks;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class PartShadowShowRunnable implements Runnable {
    public final PartShadowPopupView popup;

    @Override
    public void run() {
        BasePopupView basePopup = this.popup;
        basePopup.initAnimator();
        basePopup.doShowAnimation();
        basePopup.doAfterShow();
        this.popup.getPopupImplView().setVisibility(View.VISIBLE);
    }

    public PartShadowShowRunnable(PartShadowPopupView popup) {
        this.popup = popup;
    }

}
