/*
 * Handles the buttons of the PermissionTipsPopupVew popup. Kind 0 only dismisses it, and any other
 * kind runs its confirm callback first and then dismisses.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.PermissionTipsPopupVew;

public final class PermissionTipsClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final PermissionTipsPopupVew popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        // This path closes the popup without invoking any callback.
        popupView.dismiss();
        return;
      default:
        popupView.getConfirmCallBack().invoke();
        popupView.dismiss();
        return;
    }
  }
  
  public PermissionTipsClickListener(PermissionTipsPopupVew popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
