/*
 * Handles the buttons of the VIP function tips popup. Here kind 0 is the confirm path that runs
 * the callback and then dismisses, while any other kind only dismisses.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.VipFunctionTipsPopupView;

public final class VipTipsClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final VipFunctionTipsPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        // The mapping is reversed from the other tips listeners in this package, where kind 0 is
        // the dismiss-only path.
        popupView.getConfirmCallBack().invoke();
        popupView.dismiss();
        return;
      default:
        // The popup closes without invoking any callback.
        popupView.dismiss();
        return;
    }
  }
  
  public VipTipsClickListener(VipFunctionTipsPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
