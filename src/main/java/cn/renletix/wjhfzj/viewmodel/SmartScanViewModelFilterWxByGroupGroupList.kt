/*
 * Filters the scanned results by creation time, file size and mime type, sorts them by the current
 * sort state, then groups them into title nodes for a tree list. Each title node holds item nodes
 * wrapping the files in its group. The grouping key is either a slice of the file name or the
 * creation date as yyyy-MM-dd. Groups follow the order in which their first file appears in the
 * sorted sequence.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.bean.FileInfoItemNode
import cn.renletix.wjhfzj.bean.FileInfoTitleNode
import cn.renletix.wjhfzj.ui.dialog.FileSortFilterState
import cn.renletix.wjhfzj.ui.dialog.WxtFilterState
import com.chad.library.adapter.base.entity.node.BaseNode

suspend fun SmartScanViewModel.groupList(filterState: WxtFilterState): MutableList<BaseNode> {
    val titleNodes = (scanFinishData
        .asSequence()
        .filter {
            filterDataByDuration(it.createDateTime)
                    && filterDataByFileSize(it.fileSize)
                    && mimeTypeFileFilter(it.mimeType)
        }
        .sortedBy { wrap: FileInfoWrap ->
            when (getMSortFilterState()) {
                FileSortFilterState.SMALL_LARGE -> wrap.fileSize
                FileSortFilterState.LARGE_SMALL -> -wrap.fileSize
                FileSortFilterState.FAR_LEARN -> wrap.createDateTime
                FileSortFilterState.LEARN_FAR -> -wrap.createDateTime
                else -> wrap.createDateTime
            }
        })
        .groupBy {
            when (filterState) {
                // Names longer than 25 characters are keyed by the seven characters at indices 16
                // to 22; shorter names use the whole name as key.
                WxtFilterState.GROUP_NAME ->
                    if (it.fileName.length > 25) it.fileName.substring(16, 23) else it.fileName

                WxtFilterState.GROUP_DATE ->
                    util.formatTime(it.createDateTime, "yyyy-MM-dd")
            }
        }
        .map {
            FileInfoTitleNode(it.key).apply {
                // Every group starts collapsed.
                isExpanded = false
                fileList = it.value.map { f ->
                    FileInfoItemNode(f)
                }.toMutableList()
            }
        }
    return titleNodes.toMutableList()
}
