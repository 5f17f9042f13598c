package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class SmartScanDelFileCollector(
    private val downstream: FlowCollector<FileInfoWrap>
) : FlowCollector<FileInfoWrap> {
    /**
     * The delete result is ignored, so items are passed on even when deletion fails.
     */
    override suspend fun emit(value: FileInfoWrap) {
        File(value.filePath).delete()
        downstream.emit(value)
    }
}
