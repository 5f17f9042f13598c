/*
 * Starts the fragment's flow collectors while its view is at least STARTED, cancels them below
 * that state and relaunches them on return.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal fun SmartScanFragment.launchObservers() {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeFlows(this@launchObservers)
        }
    }
}
