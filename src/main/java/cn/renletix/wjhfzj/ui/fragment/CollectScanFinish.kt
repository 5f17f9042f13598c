/*
 * Reacts to the scan-finished signal. When nothing was found, it falls back once to a broader
 * rescan; otherwise it locks in the results. For a non-empty result, or an empty one after the
 * fallback, the title shows the count, edit mode and the finished UI state turn on, and a finish
 * popup opens. searchAllSize works as a one-shot guard, so the fallback cannot repeat endlessly.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import cn.renletix.wjhfzj.ui.dialog.SmartScanFinishPopupView
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.flow.collect
import span.CountSpan

@SuppressLint("SetTextI18n")
internal suspend fun SmartScanFragment.collectScanFinish() {
    mViewModel.scanFinish.collect {
        if (it) {
            //扫描完毕
            val size = mScanFileAdapter.data.size
            // Example: the first scan finds 0, so searchAllSize goes from 0 to 1 and a rescan
            // starts. If that rescan also finds 0, the else branch runs with size 0.
            if (size == 0 && searchAllSize == 0) {
                searchAllSize++
                resetPopupViewData()
                mScanFileAdapter.setList(mutableListOf())
                // Every type rescans under its category's "all" type (6, 10, 14 or 20).
                ifEmptyToScanAll()
                mBinding.tvSmartScanFileCount.text = ""
                mBinding.toolbar.title = mTitle
                mScanFileAdapter.setEditMode(false)
                setScanUiState(false)
            } else {

                mBinding.toolbar.title = SpannedString(
                    SpannableStringBuilder().apply {
                        append(mTitle)
                        append("($size)", CountSpan(30), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                )

                setScanUiState(true)
                mScanFileAdapter.setEditMode(true)

                //扫描完成数量为0时，重置列表
                if (size == 0) {
                    mScanFileAdapter.setList(mutableListOf())
                    mScanFileAdapter.isUseEmpty = true
                }

                SmartScanFinishPopupView(requireContext(), mScanFileAdapter.data.size)
                    .apply {
                        popupInfo = PopupInfo().apply {
                            isDismissOnTouchOutside = false
                            // Closing the popup by an outside touch or the back button is
                            // disabled.
                            isDismissOnBackPressed = false
                        }
                    }.show()
            }
        }
    }
}
