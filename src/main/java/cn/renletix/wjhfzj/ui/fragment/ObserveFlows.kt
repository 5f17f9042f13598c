package cn.renletix.wjhfzj.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each flow gets its own coroutine so one never-ending collect does not block the others.
 * The filter and group lists are LiveData, observed once from initObserver.
 */
internal fun CoroutineScope.observeFlows(fragment: SmartScanFragment) {
    launch { fragment.collectFileInfoWrapList() }
    launch { fragment.collectScanFinish() }
}
