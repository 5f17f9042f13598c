/*
 * Builds the navigation actions that lead away from the smart scan screen. Each factory returns a
 * NavDirections whose action id the navigation controller resolves. Argument-free routes use
 * ActionOnlyNavDirections, the web route uses the shared ActionGlobalWebFragment, and only the
 * preview route packs its own arguments.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class SmartScanFragmentDirections private constructor() {
    companion object {
        /**
         * Every argument defaults to zero, so a call with no arguments still sends all three keys
         * to the preview destination, each holding 0.
         */
        fun actionSmartScanFragmentToPreviewFragment(
            position: Int = 0,
            type: Int = 0,
            fromType: Int = 0
        ): NavDirections =
            ActionSmartScanFragmentToPreviewFragment(position, type, fromType)

        fun actionSmartScanFragmentToPayFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_smartScanFragment_to_payFragment
            )

        fun actionGlobalLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_loginFragment)

        fun actionGlobalNavigationHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_home)

        fun actionGlobalWebFragment(title: String = "", url: String = ""):
                NavDirections = ActionGlobalWebFragment(title, url)
    }

    data class ActionSmartScanFragmentToPreviewFragment(
        val position: Int = 0,
        val type: Int = 0,
        val fromType: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_smartScanFragment_to_previewFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("position", this.position)
                result.putInt("type", this.type)
                // The bundle key is "from_type", not the property name fromType, so the
                // destination must read it under that key.
                result.putInt("from_type", this.fromType)
                return result
            }
    }
}
