/*
 * Hosts the app's navigation graph, links the bottom navigation bar to it, and lays the content
 * out edge to edge with inset handling. A back press goes first to Jzvd.backPress(). On the home,
 * file and mine destinations, a first press shows a toast, and a second press within 3000 ms opens
 * the launcher, so the activity is not finished. On any other destination the default back
 * handling runs. onBackPressed depends on currentNavId, and within this file that field keeps its
 * initial value.
 */
package cn.renletix.wjhfzj.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.databinding.ActivityMainBinding
import cn.jzvd.Jzvd
import nav.DestinationChangedListener
import ext.ToastUtil

@Keep
class MainActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityMainBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    /**
     * 双击退出相关
     */
    private var lastBackTime: Long = 0
    private val MAX_BACK_PRESSED_DURATION = 3000

    override fun onBackPressed() {
        if (Jzvd.backPress()) return

        if (currentNavId == R.id.navigation_home || currentNavId == R.id.navigation_file || currentNavId == R.id.navigation_mine) {
            // With lastBackTime still 0, the first press always passes this test and shows the
            // toast. A second press 2000 ms later fails it, because 2000 is not above 3000, so the
            // launcher opens.
            if (System.currentTimeMillis() - lastBackTime > MAX_BACK_PRESSED_DURATION) {
                lastBackTime = System.currentTimeMillis()
                ToastUtil.showToast(this, "再次点击返回键退出应用")
                return
            } else {
                // A HOME-category intent moves the task to the background instead of destroying
                // this activity.
                val home = Intent(Intent.ACTION_MAIN)
                home.addCategory(Intent.CATEGORY_HOME)
                home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(home)
            }
        } else {
            super.onBackPressed()
        }
    }

    private val NAV_ID_NONE = -1

    /**
     * NAV_ID_NONE has to be declared above this field because properties are initialised in
     * declaration order.
     */
    var currentNavId: Int = NAV_ID_NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content draws behind the system bars, so the insets listener below has to pad for
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        mBinding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(mBinding.root)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The destination listener is added only after the activity first reaches the resumed
        // state.
        lifecycleScope.launchWhenResumed {
            navController.addOnDestinationChangedListener(DestinationChangedListener(this@MainActivity))
        }
        mBinding.bottomNavigation.apply {
            setupWithNavController(navController)
            // 取消图标着色管理，直接展示原始图标
            itemIconTintList = null
        }
        // With a 48 px bottom bar and the navigation visible, the root gets 48 px of bottom
        // padding and passes down 48 − 48 = 0. If the navigation is hidden, the padding is 0 and
        // children receive the full 48 px. Left and right become padding and are zeroed for
        // children, while top passes through unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.constraintRoot) { view: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            var insetBottom = insets.bottom
            if (mBinding.bottomNavigation.isVisible) {
                insetBottom = insets.bottom
            } else {
                insetBottom = 0
            }
            view.setPadding(insets.left, view.paddingTop, insets.right, insetBottom)
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.Builder(windowInsets)
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(0, insets.top, 0, insets.bottom - insetBottom)
                )
                .build()
        }
    }
}
