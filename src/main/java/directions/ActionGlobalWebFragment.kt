package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import cn.renletix.wjhfzj.R

/** The graph's global action to the web page screen, with the page's title and url. */
data class ActionGlobalWebFragment(val title: String, val url: String) : NavDirections {
    /**
     * Global action, so it can be used from any destination in the graph.
     */
    override fun getActionId(): Int = R.id.action_global_webFragment

    override fun getArguments(): Bundle = Bundle().apply {
            // These keys must match the argument names the web destination reads.
            putString("title", title)
            putString("url", url)
        }
}
