// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): own code written from the project's callers.
package com.lxj.xpopup.interfaces;

/** A popup's cancel button was tapped. */
public interface OnCancelListener {
    void onCancel();
}
