/*
 * Wraps a part-shadow popup as a PopupTarget, holding only the popup reference.
 */
package popup.callbacks;

import com.lxj.xpopup.impl.PartShadowPopupView;

import events.PopupTarget;

public class PartShadowPopupRef implements PopupTarget {
    public final PartShadowPopupView popup;

    public PartShadowPopupRef(PartShadowPopupView popup) {
        this.popup = popup;
    }
}
