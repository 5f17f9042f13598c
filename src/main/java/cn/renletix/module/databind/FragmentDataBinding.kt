/*
 * Property delegate that creates a fragment's data binding on first read and caches it until
 * destroyed() clears it. With no fragment view it inflates through a reflected inflate method;
 * otherwise it binds the existing view. Its init passes this delegate to a BindingObserver on the
 * fragment's view lifecycle owner LiveData.
 */
package cn.renletix.module.databind

import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import cn.renletix.module.ext.LifecycleObserver
import cn.renletix.module.ext.ReflectExtKt.inflateMethod

import observer.BindingObserver

import kotlin.reflect.KProperty

@Keep
class FragmentDataBinding<T: ViewDataBinding>(
        clazz: Class<T>,
        private val fragment: Fragment, private var block: ((T) -> Unit)? = null
) {
    private val inflate = inflateMethod(clazz)
    var dataBinding :T?=null

    init {
        fragment.lifecycle.addObserver(
            LifecycleObserver(fragment.lifecycle, null, {
                fragment.viewLifecycleOwnerLiveData.observe(fragment, BindingObserver(this))
            }, 0)
                )

    }



    internal fun destroyed(){
        dataBinding=null
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val dataBinding = dataBinding
        if (dataBinding != null) return dataBinding
        @Suppress("unchecked_cast")
        val binding = if (thisRef.view == null) {
            // The reflected static inflate is called with a null receiver and the fragment's
            // layout inflater.
            inflate?.invoke(null, thisRef.layoutInflater) as T
        } else {
            DataBindingUtil.bind<T>(thisRef.requireView())!!
        }
        this.dataBinding = binding

        binding.lifecycleOwner = fragment.viewLifecycleOwner
        block?.invoke(binding)
        // Cleared so the setup block runs only for the first binding, not after the binding is
        // recreated.
        block = null
        return binding
    }
}
