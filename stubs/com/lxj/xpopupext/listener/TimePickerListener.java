// Stand-in for the XPopupExt library (com.lxj.xpopupext, not served by any registry): own code written from the project's callers.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/** Hears the date a TimePickerPopup is turned to, and the one confirmed. */
public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
