/*
 * Takes a collector and a throwable, does nothing, and emits no result.
 */
package cn.renletix.wjhfzj.viewmodel

import cn.renletix.wjhfzj.bean.CheckResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun checkVipInfoCatch(
    collector: FlowCollector<CheckResult>,
    e: Throwable
) = Unit
