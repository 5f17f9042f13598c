package cn.renletix.wjhfzj.ui.fragment

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import cn.renletix.wjhfzj.ui.dialog.SmartScanFinishPopupView
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.flow.collect
import span.TextSizeSpan

@SuppressLint("SetTextI18n")
internal suspend fun SmartScanFragment.collectScanFinish() {
    mViewModel.scanFinish.collect {
        if (it) {
            //扫描完毕
            val size = mScanFileAdapter.items.size
            // An empty first scan triggers one automatic rescan with a broader type; searchAllSize
            // stops this repeating when the second scan is also empty.
            if (size == 0 && searchAllSize == 0) {
                searchAllSize++
                resetPopupViewData()
                mScanFileAdapter.setData(mutableListOf())
                // Types 0, 1 and 2 map to 6, 10 and 20; any other type rescans unchanged.
                when (mType) {
                    0 -> mViewModel.mType = 6
                    1 -> mViewModel.mType = 10
                    2 -> mViewModel.mType = 20
                }
                mViewModel.refreshData()
                mBinding.tvSmartScanFileCount.text = ""
                mBinding.toolbar.title = mTitle
                mScanFileAdapter.setScanFinished(false)
                setScanUiState(false)
            } else {

                // The title shows the result count in a smaller span, e.g. "title(12)".
                mBinding.toolbar.title = SpannedString(
                    SpannableStringBuilder().apply {
                        append(mTitle)
                        append("($size)", TextSizeSpan(30), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                )

                setScanUiState(true)
                mScanFileAdapter.setScanFinished(true)

                //扫描完成数量为0时，重置列表
                if (size == 0) {
                    mScanFileAdapter.setData(mutableListOf())
                }

                // The popup cannot be dismissed by an outside touch or back press, so the user
                // must act on it.
                SmartScanFinishPopupView(requireContext(), mScanFileAdapter.items.size)
                    .apply {
                        popupInfo = PopupInfo().apply {
                            isDismissOnTouchOutside = false
                            isDismissOnBackPressed = false
                        }
                    }.show()
            }
        }
    }
}
