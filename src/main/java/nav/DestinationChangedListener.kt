package nav

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.ui.MainActivity

/** Records the current destination and shows the bottom bar on the three tabs only. */
class DestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    /**
     * Also runs for the current destination when the listener is added, so the bar's visibility is
     * set from the start.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.currentNavId = destination.id
        // Every other destination hides the bar; a new tab has to be added to this check.
        val isTab = destination.id == R.id.navigation_home || destination.id == R.id.navigation_file ||
                destination.id == R.id.navigation_mine
        activity.mBinding.bottomNavigation.isVisible = isTab
        // the root's bottom padding depends on the bar's visibility
        ViewCompat.requestApplyInsets(activity.mBinding.constraintRoot)
    }
}
