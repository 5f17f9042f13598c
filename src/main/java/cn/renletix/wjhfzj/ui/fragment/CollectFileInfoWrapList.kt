/*
 * Feeds each scan result from the view model's flow into the adapter, ignores items that arrive
 * after the scan has finished, and refreshes the count text after each item.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.module.model.FileInfoWrap
import java.io.File
import kotlinx.coroutines.flow.collect

internal suspend fun SmartScanFragment.collectFileInfoWrapList() {
    mViewModel.fileInfoWrapList.collect { value: FileInfoWrap ->
        if (mViewModel.isScanFinish) {
            return@collect
        }

        val file = File(value.filePath)

        //这些类型只保留大于1024000字节且不是.pcm的文件
        if (!SmartScanFragment.VIDEO_TYPE_ARRAYS.contains(mViewModel.getMType())
            || file.length() > 1024000 && !value.filePath.endsWith(".pcm")
        ) {
            // Types outside VIDEO_TYPE_ARRAYS add every file, while a 500 KB file under a listed
            // type is skipped.
            mScanFileAdapter.addData(value)
        }

        mBinding.tvSmartScanFileCount
            .text = getSmartScanContent(mScanFileAdapter.data.size)
    }
}
