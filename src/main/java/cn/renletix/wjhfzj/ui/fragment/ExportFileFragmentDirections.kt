/*
 * Navigation actions available from the export screen, each giving an action id plus a Bundle of
 * arguments. The data class packs the preview's position, type and source type. The companion
 * offers factories for it and for three global actions.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class ExportFileFragmentDirections private constructor() {
  data class ActionExportFileFragmentToPreviewFragment(
    val position: Int = 0,
    val type: Int = 0,
    val fromType: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_exportFileFragment_to_previewFragment

    @SuppressLint("Range", "RestrictedApi")
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        result.putInt("type", this.type)
        // The key is "from_type", not the property name, so the receiving screen must read
        // "from_type".
        result.putInt("from_type", this.fromType)
        return result
      }
  }

  companion object {
    /**
     * Carries only the action id, with no arguments.
     */
    fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    fun actionGlobalNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_home)

    fun actionGlobalWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionGlobalWebFragment(title, url)

    fun actionExportFileFragmentToPreviewFragment(
      position: Int = 0,
      type: Int = 0,
      fromType: Int = 0
    ): NavDirections =
        ActionExportFileFragmentToPreviewFragment(position, type, fromType)
  }
}
