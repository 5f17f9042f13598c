package app.ui.dialog;

import android.content.Context;

import cn.renletix.wjhfzj.ui.dialog.CustomTipsPopupView;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 消息提示弹框
 *
 */
public final class TipsDialogHelper 
{
  /**
   * Single shared instance. The helper holds no state, so every caller uses this one object.
   */
  public static final TipsDialogHelper INSTANCE = new TipsDialogHelper();
  
  /**
   * 通用
   */
  public final void showTipsDialog(final Context context, final String content, final String title, final String cancelText, final String confirmText, final Function0<Unit> cancelCallBack, final Function0<Unit> confirmCallBack) {
    // Each call builds a new popup with its own info, so dialogs never share settings.
    PopupInfo popupInfo = new PopupInfo();
    CustomTipsPopupView view = new CustomTipsPopupView(context, content, title, cancelText, confirmText);
    view.setConfirmCallBack(confirmCallBack);
    // A null cancel callback leaves the popup's own default cancel action in place.
    if (cancelCallBack != null) {
      view.setCancelCallBack(cancelCallBack);
    }
    view.popupInfo = popupInfo;
    view.show();
  }
  
  /**
   * @see TipsDialogHelper#showTipsDialog(Context, String, String, String, String, Function0, Function0)
   */
  public static void showTipsDialogDefault(final TipsDialogHelper dialogHelper, final Context context, final String content, final String title, final String cancelText, final String confirmText, final Function0<Unit> cancelCallBack, final Function0<Unit> confirmCallBack, final int defaultsMask) {
    // Bits 0x4, 0x8 and 0x10 pick the default title, cancel text and confirm text. Otherwise the
    // given values are passed, and so is the given cancel callback.
    dialogHelper.showTipsDialog(context, content, (defaultsMask & 0x4) != 0x0 ? "提示" : title, (defaultsMask & 0x8) != 0x0 ? "取消" : cancelText, (defaultsMask & 0x10) != 0x0 ? "确定" : confirmText, cancelCallBack, confirmCallBack);
  }

  /**
   * With the default title, cancel text and confirm text, and no cancel callback.
   */
  public static void showTipsDialog(final Context context, final String content, final Function0<Unit> confirmCallBack) {
    showTipsDialogDefault(INSTANCE, context, content, null, null, null, null, confirmCallBack, 0x1c);
  }
}
