/*
 * Handles the buttons of the document filter popup. Kind 0 clears every selection, and any other
 * kind marks the popup confirmed and dismisses it.
 */
package app.ui.dialog;

import android.view.View;

import cn.renletix.wjhfzj.ui.dialog.DocFilterPopupView;

public final class DocFilterClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final DocFilterPopupView popupView;
  
  /**
   * @see View.OnClickListener#onClick(View view)
   */
  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        popupView.clearAll(view);
        return;
      default:
        // The flag is set before dismiss, so it is already true when dismissal starts.
        popupView.setConfirm(true);
        popupView.dismiss();
        return;
    }
  }
  
  public DocFilterClickListener(DocFilterPopupView popupView, int kind) {
    this.kind = kind;
    this.popupView = popupView;
  }
}
