/*
 * Builds a lambda returning the produced owner's ViewModelStore; the cast throws if that owner is
 * not a ViewModelStoreOwner.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
fun OwnerViewModelStoreProvider(ownerProducer: () -> Any) =
    { (ownerProducer() as ViewModelStoreOwner).viewModelStore }
