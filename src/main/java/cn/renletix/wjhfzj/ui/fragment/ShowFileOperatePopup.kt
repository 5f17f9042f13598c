package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.ui.dialog.FileOperatePopupView
import q4.c_2

/**
 * Resets the progress count before a new operation popup is shown and stored.
 */
internal fun SmartScanFragment.showFileOperatePopup() {
    operateCount = 0
    val popup = FileOperatePopupView(requireContext()).apply {
        f = c_2().apply {
            a = false
            b = false
        }
    }
    popup.o()
    mFileOperatePopupView = popup
}
