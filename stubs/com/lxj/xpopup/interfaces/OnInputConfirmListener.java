// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): own code written from the project's callers.
package com.lxj.xpopup.interfaces;

/** The input popup's confirm button was tapped with this text. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
