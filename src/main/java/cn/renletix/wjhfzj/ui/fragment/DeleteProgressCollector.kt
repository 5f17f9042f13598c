/*
 * Flow collector for deletion progress: each emitted file bumps the fragment's counter, updates
 * the popup text and is removed from the adapter.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteProgressCollector(
    private val fragment: SmartScanFragment,
    private val list: List<FileInfoWrap>
) : FlowCollector<FileInfoWrap> {
    override suspend fun emit(value: FileInfoWrap) {
        fragment.operateCount++
        fragment.apply {
            // Shows the count against the list size, e.g. 3 of 10 deleted.
            mFileOperatePopupView?.setContent(
                "正在删除(${operateCount}/${list.size})"
            )
        }
        fragment.removeItemFromAdapter(value)
    }
}
