/*
 * Drives MainActivity's Home screen under Robolectric through its first-run popups and its entry
 * points. Each test starts the app with StartTest.startApp, reads the topmost popup with topPopup,
 * reads the current screen through the NavController from nav, and checks stored preferences
 * directly. The agreement flag lives in the app_preference store. startAgreed writes that flag and
 * grants both storage permissions before starting, so the list and banner tests reach Home with no
 * popup in the way. Popup and navigation checks idle the main looper first, because clicks post
 * their work instead of running it at once.
 */
package cn.renletix.wjhfzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.renletix.wjhfzj.ui.MainActivity;
import cn.renletix.wjhfzj.ui.dialog.CustomTipsPopupView;
import cn.renletix.wjhfzj.ui.dialog.PermissionTipsPopupVew;
import cn.renletix.wjhfzj.ui.dialog.PrimaryPopupView;

import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home as MainActivity hosts it: the agreement, the storage permission, the list and banners, the web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Popups attach as the last child of the content view, so the top one is the final child. The
     * looper is idled first so that posted shows and dismissals have run. With no children,
     * getChildAt(-1) gives null and the method returns null, as it also does when the top child is
     * an ordinary view.
     */
    static BasePopupView topPopup(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = main.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        return top instanceof BasePopupView ? (BasePopupView) top : null;
    }

    /**
     * Looks up the NavHostFragment by its container id; the cast fails if that container holds
     * another fragment type.
     */
    static NavController nav(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    /**
     * Reads the agreement flag straight from the app_preference store, treating a flag that was
     * never written as not agreed.
     */
    private static boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", Context.MODE_PRIVATE)
                .getBoolean("isAgreePrimary", false);
    }

    @Test
    public void agreeingIsStoredAndPermissionTipsAskTheSystem() throws InterruptedException {
        MainActivity main = StartTest.startApp();
        assertTrue(topPopup(main) instanceof PrimaryPopupView);
        // Confirming the agreement must both store the flag and replace the popup with the
        // permission tips.
        topPopup(main).findViewById(R.id.tv_confirm).performClick();
        assertTrue(agreed());

        BasePopupView tips = topPopup(main);
        assertTrue(tips instanceof PermissionTipsPopupVew);
        // Home paused and resumed while the tips still show: they are not stacked a second time
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Capping Home at STARTED runs its onPause, and raising the cap to RESUMED runs onResume
        // again, which is the path that could show the tips a second time.
        home.getParentFragmentManager().beginTransaction().setMaxLifecycle(home, Lifecycle.State.STARTED).commitNow();
        home.getParentFragmentManager().beginTransaction().setMaxLifecycle(home, Lifecycle.State.RESUMED).commitNow();
        ViewGroup content = main.findViewById(android.R.id.content);
        assertEquals(tips, topPopup(main));
        // The tips must still be the top child, and the child just below must not be another copy
        // of them.
        assertFalse(content.getChildAt(content.getChildCount() - 2) instanceof PermissionTipsPopupVew);
        tips.findViewById(R.id.tv_confirm).performClick();
        // The permission request is posted, so the looper is idled before reading the last
        // requested permissions.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));

        // a later start with the permissions granted shows no popup at all
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The agreement flag is still stored from the first start, and with both permissions
        // granted neither popup has a reason to appear.
        MainActivity again = StartTest.startApp();
        assertNull(topPopup(again));
    }

    @Test
    public void declineClosesTheAppAndLinkOpensTheWebPage() throws InterruptedException {
        MainActivity main = StartTest.startApp();
        TextView text = topPopup(main).findViewById(R.id.tv_content);
        // Collects the clickable spans in the agreement text in span order; index 1 is expected to
        // open the privacy page that is checked below.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.webFragment, nav(main).getCurrentDestination().getId());
        // The primary navigation fragment of the host's child manager is the screen on top of the
        // nav stack, here the web page.
        View page = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals("隐私政策", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("http://policy.example/html/yinsi.html?code=demo",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Following a link must not count as agreeing.
        assertFalse(agreed());

        // back on Home the agreement asks again; declining closes the app
        main.onBackPressed();
        // Back on Home the agreement shows again, because the flag is still false.
        BasePopupView agreement = topPopup(main);
        assertTrue(agreement instanceof PrimaryPopupView);
        agreement.findViewById(R.id.tv_cancel).performClick();
        // Declining finishes the activity rather than only dismissing the popup.
        assertTrue(main.isFinishing());
    }

    /**
     * commit writes synchronously, so the flag is stored before the app reads it at start. Both
     * permissions are granted as well, so Home opens with no popup.
     */
    private static MainActivity startAgreed() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgreePrimary", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return StartTest.startApp();
    }

    /**
     * The smart scan arguments are read from that destination's back stack entry; title and type
     * are what the Home entry point passed.
     */
    private static void assertScanOpened(MainActivity main, String title, int type) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.smartScanFragment, nav(main).getCurrentDestination().getId());
        Bundle args = nav(main).getBackStackEntry(R.id.smartScanFragment).getArguments();
        assertEquals(title, args.getString("title"));
        assertEquals(type, args.getInt("type"));
    }

    @Test
    public void listItemAsksForFolderAccessAndLaterStillOpensTheScan() throws InterruptedException {
        MainActivity main = startAgreed();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // measure with 0 specs (unspecified) followed by a fixed layout gives the RecyclerView
        // bounds, which it needs before it creates any row views. The nested grid in the second
        // row needs the same treatment.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView grid = list.getChildAt(1).findViewById(R.id.item_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        grid.getChildAt(1).performClick();   // 微信图片, QQ图片, ...
        BasePopupView tips = topPopup(main);
        assertTrue(tips instanceof CustomTipsPopupView);
        assertEquals("以后再说", ((TextView) tips.findViewById(R.id.tv_cancel)).getText().toString());
        // Choosing 以后再说 declines the folder grant, yet the scan still opens, with the second grid
        // item's title and type 4.
        tips.findViewById(R.id.tv_cancel).performClick();
        assertScanOpened(main, "QQ图片", 4);
    }

    @Test
    public void bannerWithFolderGrantStoresItAndOpensTheScan() throws InterruptedException {
        MainActivity main = startAgreed();
        main.findViewById(R.id.card_video_recover).performClick();
        // Confirming the tips starts the system folder picker for a result.
        topPopup(main).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        // receiveResult hands RESULT_OK and the tree URI back to the activity. The activity should
        // open the scan with type 1 and store the URI string under DirPermission.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertScanOpened(main, "视频深度查找", 1);
        assertEquals(tree.toString(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_preference", Context.MODE_PRIVATE).getString("DirPermission", ""));
        assertTrue(device.DeviceUtils.hasDirPermission(main));
    }
}
