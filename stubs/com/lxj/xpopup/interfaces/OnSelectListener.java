// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): own code written from the project's callers.
package com.lxj.xpopup.interfaces;

/** An item of a bottom list was tapped. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
