/*
 * Handles the buttons of WxFilterPopupView. Kind 0 resets through that class's static helper, and
 * any other kind sets confirm and dismisses the popup.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.WxFilterPopupView;

public final class WxFilterClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final WxFilterPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        // Because the helper is static, the popup instance is passed to it explicitly along with
        // the clicked view.
        WxFilterPopupView.onResetClick$lambda$0(popupView, view);
        return;
      default:
        // The flag is set before dismiss, so it is already true as the popup closes.
        popupView.setConfirm(true);
        popupView.dismiss();
        return;
    }
  }
  
  public WxFilterClickListener(WxFilterPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
