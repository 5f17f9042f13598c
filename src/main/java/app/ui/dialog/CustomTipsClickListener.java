/*
 * Handles the buttons of the custom tips popup. Kind 0 runs the popup's cancel callback and any
 * other kind runs its confirm callback, then both dismiss the popup.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.CustomTipsPopupView;

public final class CustomTipsClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final CustomTipsPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        // The callback runs before dismiss, while the popup is still showing.
        popupView.getCancelCallBack().invoke();
        popupView.dismiss();
        return;
      default:
        popupView.getConfirmCallBack().invoke();
        popupView.dismiss();
        return;
    }
  }
  
  public CustomTipsClickListener(CustomTipsPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
