/*
 * Provides the navigation actions used from the settings screen. One action carries a title and
 * URL to the web screen, both defaulting to empty strings; the other two carry no arguments and go
 * to home or login by action id. The private constructor leaves only the companion functions for
 * use.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class SettingFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebFragment(title: String = "",url: String = ""): NavDirections = ActionGlobalWebFragment(title, url)
        fun actionGlobalNavigationHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navigation_home)
        fun actionGlobalLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_loginFragment)
    }
}
