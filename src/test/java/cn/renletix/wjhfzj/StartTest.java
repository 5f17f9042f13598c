/*
 * Robolectric tests of app start-up. startApp builds SplashActivity and waits through AppRunner
 * for the intent the splash starts next. It checks that this intent targets MainActivity and that
 * the splash is finishing, then builds MainActivity from that intent and idles the main looper;
 * SmartScanTest starts the app the same way. The tests check the bottom navigation tabs, the home
 * list and the two-step back press.
 */
package cn.renletix.wjhfzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.renletix.wjhfzj.ui.MainActivity;
import cn.renletix.wjhfzj.ui.fragment.SplashActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static MainActivity startApp() throws InterruptedException {
        AppRunner.forgetFileProviderRoots();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRunner.waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building MainActivity with the splash's own intent hands it whatever extras the splash
        // put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work posted during setup, so the nav host has reached Home before callers look
        // at it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void splashLeadsToMainScreenWithTabsAndHome() throws InterruptedException {
        MainActivity main = startApp();
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        assertEquals(3, bar.getMenu().size());
        assertEquals(R.id.navigation_home, bar.getMenu().getItem(0).getItemId());
        assertEquals(R.id.navigation_file, bar.getMenu().getItem(1).getItemId());
        assertEquals(R.id.navigation_mine, bar.getMenu().getItem(2).getItemId());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.navigation_home, host.getNavController().getCurrentDestination().getId());
        assertEquals(R.id.navigation_home, main.getCurrentNavId());
        // the home list: the banner header and the four groups of raw/home
        RecyclerView list = host.requireView().findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void backOnTabHintsFirstThenLeavesForHomeScreen() throws InterruptedException {
        MainActivity main = startApp();
        main.onBackPressed();
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast());
        // The first back press only shows the toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        // The second back press starts the launcher home intent instead of finishing, so the
        // activity stays alive in the background.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(!main.isFinishing());
    }
}
