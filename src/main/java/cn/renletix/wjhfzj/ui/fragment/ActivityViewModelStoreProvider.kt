/*
 * Builds a lambda giving the host activity's ViewModelStore, resolved only when the lambda runs.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
fun ActivityViewModelStoreProvider(fragment: Fragment) =
    { fragment.requireActivity().viewModelStore }
