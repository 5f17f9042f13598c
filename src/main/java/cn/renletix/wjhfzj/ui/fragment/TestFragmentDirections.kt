/*
 * Offers the global routes reachable from the test screen. Login and home are argument-free
 * actions, and the web screen goes through ActionGlobalWebFragment, whose title and url default to
 * empty strings.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class TestFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_loginFragment)

        fun actionGlobalNavigationHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_home)

        fun actionGlobalWebFragment(title: String = "", url: String = ""):
                NavDirections = ActionGlobalWebFragment(title, url)
    }
}
