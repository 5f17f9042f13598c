package cn.renletix.module.databind

import androidx.databinding.ViewDataBinding

class DestroyCallback(private val binding: FragmentDataBinding<ViewDataBinding>):()->Unit{
    override fun invoke() {
        binding.destroyed()
    }

}
