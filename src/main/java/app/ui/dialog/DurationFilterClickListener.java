/*
 * Handles the buttons of the duration filter popup. Kinds 0 and 1 open the time picker with that
 * same index, kind 2 resets, and any other kind checks the time range before confirming and
 * closing.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.DurationFilterPopupView;

import ext.ToastUtil;

public final class DurationFilterClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final DurationFilterPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        // The kind is passed straight through as the picker index, so kind 0 opens picker 0.
        popupView.showTimePicker(0);
        return;
      case 1:
        popupView.showTimePicker(1);
        return;
      case 2:
        popupView.onResetClick(view);
        return;
      default:
        // The bounds come from the popup class's companion, not from this instance. With start
        // 5000 and end 3000, a toast appears and the popup stays open; equal values pass.
        if (DurationFilterPopupView.Companion.getStartMillis() > DurationFilterPopupView.Companion.getEndMillis()) {
          Context context = popupView.getContext();
          ToastUtil.showToast(context, "开始时间不能大于结束时间");
        } else {
          // The popup is confirmed and dismissed only when the range is valid.
          popupView.setConfirm(true);
          popupView.dismiss();
        }
        return;
    }
  }
  
  public DurationFilterClickListener(DurationFilterPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
