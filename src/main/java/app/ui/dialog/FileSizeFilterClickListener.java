/*
 * Handles the buttons of the file-size filter popup. Kind 0 resets the selection through
 * onResetClick, and any other kind marks the popup confirmed and dismisses it.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.FileSizeFilterPopupView;

public final class FileSizeFilterClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final FileSizeFilterPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        popupView.onResetClick(view);
        return;
      default:
        // The flag is set before dismiss, so it is already true as the popup closes.
        popupView.setConfirm(true);
        popupView.dismiss();
        return;
    }
  }
  
  public FileSizeFilterClickListener(FileSizeFilterPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
