/*
 * Builds a lambda giving the host activity's default ViewModel factory, read only when invoked.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
fun ActivityViewModelFactoryProvider(fragment: Fragment) =
    { fragment.requireActivity().defaultViewModelProviderFactory }
