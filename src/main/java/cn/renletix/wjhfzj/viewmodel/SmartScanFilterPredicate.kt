/*
 * Keeps an item only if it passes the model's duration, size and MIME-type filters, and stops at
 * the first filter that fails.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap

internal class SmartScanFilterPredicate(
    private val model: SmartScanViewModel,
) : (FileInfoWrap) -> Boolean {
    override fun invoke(it: FileInfoWrap): Boolean {
        return model.filterDataByDuration(it.createDateTime) &&
                model.filterDataByFileSize(it.fileSize) &&
                model.mimeTypeFileFilter(it.mimeType)
    }
}
