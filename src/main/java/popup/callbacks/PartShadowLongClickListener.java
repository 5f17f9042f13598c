/*
 * Dismisses a part-shadow popup on a long press, but only when the popup is set to dismiss on
 * outside touch.
 */
package popup.callbacks;

import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;

public class PartShadowLongClickListener implements View.OnLongClickListener {
    public final PartShadowPopupView popup;

    @Override
    public boolean onLongClick(View v) {
        if (this.popup.popupInfo.isDismissOnTouchOutside) {
            this.popup.dismiss();
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

    public PartShadowLongClickListener(PartShadowPopupView popup) {
        this.popup = popup;
    }

}
