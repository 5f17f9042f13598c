/*
 * Wraps a source flow so that collecting it exports each item through the model before the item
 * reaches the collector.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SmartScanExportFileFlow(
    private val source: Flow<FileInfoWrap>,
    private val model: SmartScanViewModel
) : Flow<FileInfoWrap> {
    override suspend fun collect(collector: FlowCollector<FileInfoWrap>) {
        source.collect(SmartScanExportFileCollector(collector, model))
    }
}
