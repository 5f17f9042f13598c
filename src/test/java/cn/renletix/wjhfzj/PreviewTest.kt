/*
 * Tests PreviewFragment under Robolectric. Each test starts the app, writes small files into the
 * app's external files folder and puts them into MainViewModel's fileWrapList. It then navigates
 * to previewFragment with position, type and from_type arguments. open returns both the fragment
 * and the files, so a test can check the pager, the toolbar, the video player, delete, export and
 * share against the same paths. idle flushes the paused main looper, and waitFor polls for results
 * that come from other threads.
 */
package cn.renletix.wjhfzj

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.ui.fragment.PreviewFragment
import cn.renletix.wjhfzj.viewmodel.MainViewModel
import cn.renletix.wjhfzj.widget.VideoPlayerView
import files.FileType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The preview screen, opened through the graph on the list MainViewModel holds, as the scan and export screens do. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {

    /**
     * Set by open, so every test must call open before it uses main or host.
     */
    private lateinit var main: MainActivity
    /**
     * A getter, looked up on each access, so it follows the activity that open started most
     * recently.
     */
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Runs everything queued on the paused main looper; clicks and navigation only take effect
     * after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work on the IO threads to reach the main thread. */
    private fun waitFor(check: () -> Boolean) {
        // Up to 100 rounds of idle, check and a 50 ms sleep, about five seconds in all, before the
        // final check decides.
        repeat(100) {
            idle()
            if (check()) return
            Thread.sleep(50)
        }
        // One more idle after the last sleep, so work posted during that sleep is seen before the
        // assertion.
        idle()
        assertTrue("timed out", check())
    }

    /**
     * type 0 gives png files and ImageType, and any other value gives mp4 and VideoType. fromType
     * is passed on unchanged as from_type.
     */
    private fun open(type: Int, fromType: Int, count: Int, position: Int): Pair<PreviewFragment, List<File>> {
        main = StartTest.startApp()
        val dir = File(main.getExternalFilesDir(null), "test").apply { mkdirs() }
        // Names run f0 to f{count-1}; count 3 gives f0.png, f1.png and f2.png. Each file holds
        // four bytes whose last byte is its index, so the contents differ.
        val files = (0 until count).map { i -> File(dir, "f$i." + if (type == 0) "png" else "mp4").apply { writeBytes(byteArrayOf(1, 2, 3, i.toByte())) } }
        val fileType = if (type == 0) FileType.ImageType.INSTANCE else FileType.VideoType.INSTANCE
        // Set on the activity-scoped view model before navigating, so the list is already in place
        // when the fragment is created. The empty string and the file type fill FileInfoWrap's
        // last two fields.
        ViewModelProvider(main)[MainViewModel::class.java].fileWrapList =
            files.map { FileInfoWrap(it.name, it.absolutePath, it.length(), it.lastModified(), "", fileType) }.toMutableList()
        host.navController.navigate(R.id.previewFragment, bundleOf("position" to position, "type" to type, "from_type" to fromType))
        idle()
        // The primary navigation fragment is the destination just reached; the cast throws if the
        // preview did not open.
        return host.childFragmentManager.primaryNavigationFragment as PreviewFragment to files
    }

    /**
     * Read from the view on each access; requireView throws once the fragment's view is gone.
     */
    private val PreviewFragment.pager get() = requireView().findViewById<ViewPager2>(R.id.view_pager)

    @Test
    fun pagerOpensAtTappedItemAndSteps() {
        // Three images opened at index 1, so both slide arrows start out usable.
        val (preview, _) = open(type = 0, fromType = 0, count = 3, position = 1)
        val v = preview.requireView()
        assertEquals(1, preview.pager.currentItem)
        // With type 0 and from_type 0 the export button shows and the share item is hidden;
        // shareFiresShareIntent passes from_type 1, where share is visible.
        assertEquals("图片预览", v.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.tv_export).visibility)
        assertFalse(v.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_share).isVisible)

        // Right from page 1 reaches the last page, 2, which hides the right arrow. Two left clicks
        // then reach page 0, which hides the left arrow and shows the right one again.
        v.findViewById<View>(R.id.iv_right_slide).performClick(); idle()
        assertEquals(2, preview.pager.currentItem)
        assertEquals(View.GONE, v.findViewById<View>(R.id.iv_right_slide).visibility)
        v.findViewById<View>(R.id.iv_left_slide).performClick(); idle()
        v.findViewById<View>(R.id.iv_left_slide).performClick(); idle()
        assertEquals(0, preview.pager.currentItem)
        assertEquals(View.GONE, v.findViewById<View>(R.id.iv_left_slide).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.iv_right_slide).visibility)
    }

    @Test
    fun videoPageStartsItsPlayer() {
        // One video at position 0; type 1 selects mp4 names and VideoType.
        val (preview, files) = open(type = 1, fromType = 1, count = 1, position = 0)
        assertEquals("视频预览", preview.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        // Looked up from the activity because the player sits inside the pager's page view.
        val player = main.findViewById<VideoPlayerView>(R.id.video_player)
        assertEquals(files[0].absolutePath, player.jzDataSource.currentUrl.toString())
        // Tapping the player's start view makes it Jzvd's current player, in the preparing state.
        player.findViewById<View>(R.id.start).performClick(); idle()
        assertEquals(player, Jzvd.CURRENT_JZVD)
        assertEquals(Jzvd.STATE_PREPARING, player.state)
        // leaving the screen releases the player
        host.navController.navigateUp(); idle()
        assertEquals(null, Jzvd.CURRENT_JZVD)
    }

    @Test
    fun deleteStaysBehindTheMemberCheck() {
        // Started before open so that the delete menu's check has a server to ask; the expected
        // outcome is a trip to login rather than a delete.
        server.AppServerStandIn.start()
        val (preview, files) = open(type = 0, fromType = 0, count = 2, position = 0)
        // Fires the delete menu item as a tap would. The check finishes off the main thread, hence
        // waitFor.
        preview.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_del, 0)
        waitFor { host.navController.currentDestination?.id == R.id.loginFragment }
        // The file stays on disk because the delete never got past the check.
        assertTrue(files[0].exists())
    }

    @Test
    fun deleteRemovesFileAndPage() {
        // Calls deleteFileInfo directly instead of the menu item, so the test starts from the
        // confirm popup.
        val (preview, files) = open(type = 0, fromType = 0, count = 2, position = 0)
        // Position 0 hides the left arrow from the start.
        assertEquals(View.GONE, preview.requireView().findViewById<View>(R.id.iv_left_slide).visibility)
        preview.deleteFileInfo(); idle()
        val content = main.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The confirm popup is the last child added to the content view, and tapping its
        // tv_confirm starts the delete.
        content.getChildAt(content.childCount - 1).findViewById<View>(R.id.tv_confirm).performClick()
        // The toast marks the end of the background delete.
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertFalse(files[0].exists())
        // One page remains, at index 0, and f1 is left untouched on disk.
        assertEquals(1, preview.pager.adapter!!.itemCount)
        assertEquals(0, preview.pager.currentItem)
        assertTrue(files[1].exists())
    }

    @Test
    fun exportCopiesFileIntoExportFolder() {
        val (preview, files) = open(type = 0, fromType = 0, count = 2, position = 1)
        // exportCurrentFile suspends; runBlocking waits for it, then idle runs what it queued on
        // the main thread, including the toast.
        runBlocking { preview.exportCurrentFile() }
        idle()
        // Image exports land under export/image/ in the app's external files folder and keep their
        // name; here that is f1.png, from position 1.
        val exported = File(main.getExternalFilesDir("export"), "image/" + files[1].name)
        assertArrayEquals(files[1].readBytes(), exported.readBytes())
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareFiresShareIntent() {
        // from_type 1 is what makes the share item visible, unlike the other tests, which pass 0.
        val (preview, files) = open(type = 0, fromType = 1, count = 2, position = 1)
        assertTrue(preview.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_share).isVisible)
        // Robolectric records the started chooser instead of showing it, so nextStartedActivity
        // returns it.
        preview.shareCurrentFile()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The stream is a content Uri under the app's FileProvider authority whose path ends in
        // the file name, not a raw file path.
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("cn.renletix.wjhfzj.fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith(files[1].name))
    }
}
