/*
 * Resets the operation counter, then shows a file-operation popup that back presses and outside
 * taps cannot dismiss, and stores it on the fragment.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.ui.dialog.FileOperatePopupView
import com.lxj.xpopup.core.PopupInfo

internal fun SmartScanFragment.showFileOperatePopup() {
    operateCount = 0
    val popup = FileOperatePopupView(requireContext()).apply {
        popupInfo = PopupInfo().apply {
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
        }
    }
    popup.show()
    mFileOperatePopupView = popup
}
