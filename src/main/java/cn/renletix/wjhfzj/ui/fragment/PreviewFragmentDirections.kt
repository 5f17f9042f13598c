/*
 * Creates the navigation directions available from the preview screen. It offers the three shared
 * global actions and one argument-free action to the pay screen.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class PreviewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    fun actionGlobalNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_home)

    fun actionGlobalWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionGlobalWebFragment(title, url)

    /**
     * Only the action id is sent, so the pay screen gets no arguments when opened from preview.
     */
    fun actionPreviewFragmentToPayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_previewFragment_to_payFragment)
  }
}
