/*
 * Lets a fragment binding delegate be passed as a no-argument callback that clears its cached
 * binding.
 */
package cn.renletix.module.databind


class DestroyCallback(private val binding: FragmentDataBinding<*>):()->Unit{
    override fun invoke() {
        binding.destroyed()
    }

}
