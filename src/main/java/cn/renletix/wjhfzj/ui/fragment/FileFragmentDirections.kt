/*
 * Navigation actions available from the file screen. One opens the export screen on a given tab,
 * and one opens the smart scan screen with a title and type. Each packs its values into a Bundle
 * under fixed keys, and the companion offers factories with the same defaults plus three global
 * actions.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R
import directions.ActionGlobalWebFragment

class FileFragmentDirections private constructor() {
  data class ActionNavigationFileToExportFileFragment(
    val position: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_file_to_exportFileFragment

    @SuppressLint("Range", "RestrictedApi")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // ExportFileFragment reads this key to choose its first tab. For example, 3 opens the
        // document tab, and 0 (the default) opens video.
        result.putInt("position", this.position)
        return result
      }
  }

  data class ActionNavigationFileToSmartScanFragment(
    val title: String = "图片视频恢复",
    val type: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_file_to_smartScanFragment

    @SuppressLint("Range", "RestrictedApi")
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("type", this.type)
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

    fun actionNavigationFileToExportFileFragment(position: Int = 0): NavDirections =
        ActionNavigationFileToExportFileFragment(position)

    /**
     * These defaults match the data class's, so omitting an argument gives the same Bundle either
     * way.
     */
    fun actionNavigationFileToSmartScanFragment(title: String = "图片视频恢复",
        type: Int = 0): NavDirections = ActionNavigationFileToSmartScanFragment(title, type)
  }
}
