package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.ui.dialog.FileSortFilterState

/**
 * Keeps only items that pass the duration, size and mime-type filters, then sorts them ascending
 * by a key chosen from mSortFilterState.
 */
suspend fun SmartScanViewModel.filterList(): List<FileInfoWrap> {
    logging.log("scanFinishData size=${scanFinishData.size}")
    return scanFinishData.asSequence()
        // 过滤
        .filter {
            // && short-circuits, so later filters run only for items that passed the earlier ones.
            filterDataByDuration(it.createDateTime)
                    && filterDataByFileSize(it.fileSize)
                    && mimeTypeFileFilter(it.mimeType)
        }
        // 排序
        .sortedBy { wrap ->
            when (getMSortFilterState()) {
                FileSortFilterState.SMALL_LARGE -> wrap.fileSize
                // The reverse orders negate the key, so one ascending sort serves both directions;
                // any other state sorts by createDateTime ascending.
                FileSortFilterState.LARGE_SMALL -> -wrap.fileSize
                FileSortFilterState.LEARN_FAR -> -wrap.createDateTime
                else -> wrap.createDateTime
            }
        }
        .toList()
}
