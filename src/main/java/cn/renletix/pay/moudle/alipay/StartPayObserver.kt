/*
 * On the owner's ON_DESTROY, removes every pending result message from Alipay's handler so no
 * callback is delivered afterward, then unregisters itself.
 */
package cn.renletix.pay.moudle.alipay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class StartPayObserver(private val alipay: Alipay): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
			alipay.mHandler.removeCallbacksAndMessages(null)
            source.lifecycle.removeObserver(this)
        }
    }
}
