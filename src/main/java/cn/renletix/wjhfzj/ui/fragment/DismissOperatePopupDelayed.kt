/*
 * Resets the deletion counter and dismisses the operation popup after half a second.
 */
package cn.renletix.wjhfzj.ui.fragment

internal fun SmartScanFragment.dismissOperatePopupDelayed() {
    operateCount = 0
    mFileOperatePopupView?.delayDismiss(500L)
}
