/*
 * Creates the navigation directions available from the mine screen. It offers the same three
 * global actions as the other direction holders, plus argument-free actions to the pay and setting
 * screens. Each factory call builds a new NavDirections object, which a NavController can navigate
 * with.
 */
package cn.renletix.wjhfzj.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class MineFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    fun actionGlobalNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_home)

    /**
     * Both parameters default to empty strings, so an omitted title or URL is passed as "" and is
     * never left out.
     */
    fun actionGlobalWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionGlobalWebFragment(title, url)

    /**
     * Only the action id is sent, so the pay screen gets no arguments through this route.
     */
    fun actionNavigationMineToPayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_mine_to_payFragment)

    fun actionNavigationMineToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_mine_to_settingFragment)
  }
}
