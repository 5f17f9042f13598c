/*
 * Creates the navigation directions available from the pay screen, including the one action that
 * passes data. ActionPayFragmentToPayResultFragment pairs the result action id with a Bundle that
 * holds the pay result string under the key "payResult". PayResultFragment reads that string back
 * and parses it as JSON.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class PayFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal payResult strings compare equal.
   */
  data class ActionPayFragmentToPayResultFragment(
    val payResult: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_payFragment_to_payResultFragment

    /**
     * Builds a new Bundle on every call. The key must match the one PayResultFragment reads, or
     * that screen finds no result and skips its setup.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("payResult", this.payResult)
        return result
      }
  }

  companion object {
    fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    fun actionGlobalNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_home)

    fun actionGlobalWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionGlobalWebFragment(title, url)

    /**
     * The empty-string default still puts the "payResult" key into the Bundle, so the key is
     * always present even when no result is given.
     */
    fun actionPayFragmentToPayResultFragment(payResult: String = ""): NavDirections =
        ActionPayFragmentToPayResultFragment(payResult)
  }
}
