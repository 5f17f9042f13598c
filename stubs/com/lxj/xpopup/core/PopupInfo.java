// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): own code written from the project's callers.
package com.lxj.xpopup.core;

import android.view.View;

/** The options a popup is shown with. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** The view a PartShadowPopupView is shown under. */
    public View atView;
}
