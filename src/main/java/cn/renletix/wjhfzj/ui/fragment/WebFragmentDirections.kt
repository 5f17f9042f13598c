/*
 * Builds NavDirections for three global actions reachable from WebFragment; the first two carry no
 * arguments, while the web action passes a title and address, both defaulting to empty strings.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class WebFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_loginFragment)

    fun actionGlobalNavigationHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navigation_home)

    fun actionGlobalWebFragment(title: String = "", url: String = ""): NavDirections = ActionGlobalWebFragment(title, url)
  }
}
