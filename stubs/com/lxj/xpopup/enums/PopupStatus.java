// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): own code written from the project's callers.
package com.lxj.xpopup.enums;

/** Where a popup is in its life: shown, on its way in, dismissed, on its way out. */
public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
