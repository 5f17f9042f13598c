/*
 * Exports the fragment's selected files after a successful check, showing a progress popup that
 * the user cannot dismiss while the view model's flow emits. Each emission raises the fragment's
 * shared operateCount and updates the popup text; normal completion resets the count, dismisses
 * the popup, clears the selection and shows a toast. Any other non-null check result goes to the
 * fragment.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.bean.CheckResult
import cn.renletix.wjhfzj.ui.dialog.FileOperatePopupView
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.lxj.xpopup.core.PopupInfo
import ext.ToastUtil

class ExportFileAction(
    private val fragment: SmartScanFragment
) {
    suspend operator fun invoke(result: CheckResult?) {
        if(result == CheckResult.CheckSuccess.INSTANCE){
            // The selection is read on the main thread, where the adapter lists change.
            val selectFileList = fragment.getSelectFileList()
            if(selectFileList.isNotEmpty()){
                fragment.mViewModel.exportFile(selectFileList,fragment.mType)
                    .onStart {
                        // The counter lives on the fragment, so it is zeroed before the first
                        // emission.
                        fragment.operateCount = 0
                        fragment.mFileOperatePopupView = FileOperatePopupView(fragment.requireContext()).apply {
                            popupInfo = PopupInfo().apply {
                                // Touching outside or pressing back cannot close the popup, so it
                                // stays up until completion dismisses it.
                                isDismissOnTouchOutside = false
                                isDismissOnBackPressed = false
                            }
                            show()
                        }
                    }.onCompletion { cause ->
                        // onCompletion also runs after a failure or cancellation, so the toast
                        // and the rest are skipped then: the screen's view may already be gone.
                        if (cause != null) return@onCompletion
                        fragment.operateCount = 0
                        // Dismisses 500 ms later, so the last progress text stays visible that
                        // long.
                        fragment.mFileOperatePopupView?.delayDismiss(500)
                        fragment.selectAll(false)
                        // types 0, 1 and 2 report a recovery, all others an export
                        val msg:String = if(fragment.mType == 1 || fragment.mType == 0 || fragment.mType == 2){
                            "恢复成功"
                        }else{
                            "导出成功"
                        }
                        ToastUtil.showToast(fragment.requireContext(),msg)
                    }.collect{

                        // Each emitted value counts as one processed file, so the third emission
                        // of five shows 3/5.
                        fragment.operateCount++
                        fragment.mFileOperatePopupView?.setContent("正在导出(${fragment.operateCount}/${selectFileList.size})")
                    }
            } else{
                ToastUtil.showToast(fragment.requireContext(),"请先选择需要处理的文件")
            }
        } else {
            if(result != null){
                fragment.operateCheckResult(result)
            }
        }

    }
}
