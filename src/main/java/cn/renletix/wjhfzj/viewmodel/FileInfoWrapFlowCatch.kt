/*
 * On a flow error, marks the scan as finished and emits true to the model's scan-finish stream.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fileInfoWrapFlowCatch(
    model: SmartScanViewModel,
    collector: FlowCollector<FileInfoWrap>,
    e: Throwable
) {
    model.scanFinishFlag = true
    model._scanFinish.emit(true)
}
