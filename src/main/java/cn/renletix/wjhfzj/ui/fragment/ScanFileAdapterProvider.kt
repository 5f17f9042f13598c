/*
 * Factory lambda that creates a new SmartScanAdapter on every call.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.adapter.SmartScanAdapter

internal val ScanFileAdapterProvider: () -> SmartScanAdapter = {
    SmartScanAdapter()
}
