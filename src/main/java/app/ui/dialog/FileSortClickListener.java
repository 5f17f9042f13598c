/*
 * Handles the buttons of the file sort popup. Kind 0 resets through a static helper on
 * FileSortPopupView, and any other kind sets confirm and dismisses the popup.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.FileSortPopupView;

public final class FileSortClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final FileSortPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        // Because the helper is static, the popup is passed to it explicitly along with the
        // clicked view.
        FileSortPopupView.onResetClick$lambda$0(popupView, view);
        return;
      default:
        // The flag is set before dismiss, so it is already true as the popup closes.
        popupView.setConfirm(true);
        popupView.dismiss();
        return;
    }
  }
  
  public FileSortClickListener(FileSortPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
