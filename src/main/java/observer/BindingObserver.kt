package observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cn.renletix.module.databind.DestroyCallback
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.ext.LifecycleObserver

/** Clears the fragment's cached binding when each view lifecycle it observes is destroyed. */
class BindingObserver(private val binding: FragmentDataBinding<*>) : Observer<LifecycleOwner?> {
    override fun onChanged(owner: LifecycleOwner?) {
        // A null owner means the fragment has no view, so there is nothing to watch.
        owner ?: return
        // One observer per view lifecycle, since each recreated view brings a new owner.
        owner.lifecycle.addObserver(LifecycleObserver(owner.lifecycle, DestroyCallback(binding), null, 0))
    }
}
