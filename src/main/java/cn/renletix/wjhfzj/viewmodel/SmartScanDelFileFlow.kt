/*
 * Wraps a source flow so that collecting it deletes each item's file, and only items whose file
 * was deleted reach the collector.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SmartScanDelFileFlow(
    private val source: Flow<FileInfoWrap>
) : Flow<FileInfoWrap> {
    override suspend fun collect(collector: FlowCollector<FileInfoWrap>) {
        source.collect(SmartScanDelFileCollector(collector))
    }
}
