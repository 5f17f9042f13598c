package cn.renletix.wjhfzj.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the view model factory for [SmartScanFragment]: the owner's default factory
 * when the owner has one, otherwise the fragment's own default factory.
 */
class SmartScanFragmentViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    /**
     * Called on each invoke; may return null or any object.
     */
    val ownerProducer: () -> Any?
    val fragment: Fragment

    constructor(ownerProducer: () -> Any?, fragment: Fragment) {
        this.ownerProducer = ownerProducer
        this.fragment = fragment
    }

    /**
     * The owner is resolved on every call, not at construction, so a parent fragment or activity
     * can be chosen lazily; an owner without a default factory falls back to this fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return ownerProducer().let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
