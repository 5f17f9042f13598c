/*
 * Before collection starts, marks the scan as unfinished and empties the model's collected
 * results, so every scan starts fresh.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fileInfoWrapFlowStart(
    model: SmartScanViewModel,
    collector: FlowCollector<FileInfoWrap>
) {
    model.scanFinishFlag = false
    model.scanFinishData.clear()
}
