package cn.renletix.wjhfzj.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each flow gets its own coroutine so one never-ending collect does not block the others.
 */
internal fun CoroutineScope.observeFlows(fragment: SmartScanFragment) {
    launch { fragment.collectFileInfoWrapList() }
    launch { fragment.collectScanFinish() }
    launch { fragment.collectFlow3() }
    launch { fragment.collectFlow4() }
}
