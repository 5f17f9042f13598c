package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class SmartScanDelFileCollector(
    private val downstream: FlowCollector<FileInfoWrap>
) : FlowCollector<FileInfoWrap> {
    /**
     * Only items whose file was deleted are passed on.
     */
    override suspend fun emit(value: FileInfoWrap) {
        if (!File(value.filePath).delete()) return
        downstream.emit(value)
    }
}
