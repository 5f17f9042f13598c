/*
 * Builds navigation directions that pair an action id with an argument Bundle for navigating from
 * the home screen. The private constructor means callers use the companion factories, which wrap
 * either an argument-free action or a GoToSmartScanFragment holding its defaulted title and type.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

/**
 * 方向工具类
 */
class HomeFragmentDirections private constructor() {

    data class GoToSmartScanFragment(
        val title: String = "图片视频恢复",
        val type: Int = 0,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.goToSmartScanFragment

        /**
         * Creates a new Bundle on each call under the keys "title" and "type", which the
         * destination must read using the same keys.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("title", title)
                result.putInt("type", type)
                return result
            }
    }

    companion object {

        fun actionGlobalLoginFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_loginFragment)
        }

        /**
         * These global actions carry no arguments, so only the action id is sent.
         */
        fun actionGlobalNavigationHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_home)

        fun actionGlobalWebFragment(
            title: String = "",
            url: String = "",
        ): NavDirections = ActionGlobalWebFragment(title, url)

        fun goToSmartScanFragment(
            title: String = "图片视频恢复",
            type: Int = 0,
        ): NavDirections = GoToSmartScanFragment(title, type)
    }
}
