/*
 * Builds a lambda that returns the given fragment itself, for use as an owner producer.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
fun OwnerFragmentProvider(fragment: Fragment) =
    { fragment }
