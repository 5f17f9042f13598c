/*
 * Records each scanned item in the model's finish list before forwarding it, so the list holds
 * everything that has been emitted downstream.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.FlowCollector

internal class SmartScanFileInfoWrapCollector(
    private val model: SmartScanViewModel,
    private val downstream: FlowCollector<FileInfoWrap>
) : FlowCollector<FileInfoWrap> {
    override suspend fun emit(value: FileInfoWrap) {
        model.scanFinishData.add(value)
        downstream.emit(value)
    }
}
