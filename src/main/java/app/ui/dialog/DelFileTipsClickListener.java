/*
 * Handles the buttons of the delete-file tips popup. Kind 0 only dismisses it, and any other kind
 * runs the confirm callback first and then dismisses.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.DelFileTipsPopupView;

public final class DelFileTipsClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final DelFileTipsPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        // Cancel runs no callback at all.
        popupView.dismiss();
        return;
      default:
        popupView.getConfirmCallBack().invoke();
        popupView.dismiss();
        return;
    }
  }
  
  public DelFileTipsClickListener(DelFileTipsPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
