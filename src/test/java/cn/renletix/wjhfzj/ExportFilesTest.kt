/*
 * Drives the export-files screens end to end in Robolectric. put writes a one-byte file into a
 * type's export folder with a chosen day as its modification time. openTile taps the File tab,
 * then a tile, and waits until navigation lands on ExportFileFragment. page, list and adapter
 * reach the ViewPager2 page that is currently shown. The tests check the per-type counts on the
 * File tab, grouping by date, delete after select-all, single-file share, VIEW intents through the
 * FileProvider, tab restore after leaving, and where image, audio and banner taps lead. waitFor
 * idles the looper between short real sleeps, so work on other threads can finish.
 */
package cn.renletix.wjhfzj

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.renletix.wjhfzj.adapter.ExportFileContentAdapter
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.ui.fragment.ExportFileContentFragment
import cn.renletix.wjhfzj.ui.fragment.ExportFileFragment
import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView
import cn.renletix.wjhfzj.ui.dialog.DelFileTipsPopupView
import files.FileType
import files.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ExportFilesTest {

    /**
     * Uses the default locale and time zone, so a parsed day is local midnight.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private fun put(main: MainActivity, type: FileType, name: String, date: String): File {
        val f = File(StorageUtils.getExportDir(main, type), name)
        f.writeText("x")
        // One hour past local midnight, for example 2024-05-01 01:00, so the file lies well inside
        // that day rather than on its boundary.
        f.setLastModified(day.parse(date)!!.time + 3_600_000L)
        return f
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Up to 300 rounds of an idle looper plus 20 ms of sleep, about 6 s, before the test fails
        // with the name of what it was waiting for.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Looked up on every call rather than kept, since the tests read the host's current view and
     * back stack after navigation has changed them.
     */
    private fun host(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Starts the app, taps the File tab, then the given tile; returns the export screen. */
    private fun openTile(main: MainActivity, tile: Int): ExportFileFragment {
        // navigation_file is the File item of the bottom bar.
        main.findViewById<View>(R.id.navigation_file).performClick()
        waitFor("File tab") { host(main).navController.currentDestination?.id == R.id.navigation_file }
        host(main).requireView().findViewById<View>(tile).performClick()
        waitFor("export screen") { host(main).navController.currentDestination?.id == R.id.exportFileFragment }
        // The primary navigation fragment of the nav host is the fragment for the current
        // destination, which here is the export screen.
        return host(main).childFragmentManager.primaryNavigationFragment as ExportFileFragment
    }

    /**
     * ViewPager2 keeps neighbouring pages' fragments alive too, but only the page on screen is
     * resumed, so first { isResumed } picks it.
     */
    private fun page(screen: ExportFileFragment): ExportFileContentFragment =
        screen.childFragmentManager.fragments.filterIsInstance<ExportFileContentFragment>().first { it.isResumed }

    private fun list(screen: ExportFileFragment): RecyclerView =
        page(screen).requireView().findViewById(R.id.recycler_view)

    private fun adapter(screen: ExportFileFragment) = list(screen).adapter as ExportFileContentAdapter

    @Test
    fun fileTabCountsThenImageTileGroupsByDateAndSelectAllDeleteEmptiesIt() {
        val main = StartTest.startApp()
        put(main, FileType.ImageType.INSTANCE, "a.jpg", "2024-05-01")
        put(main, FileType.ImageType.INSTANCE, "b.jpg", "2024-05-02")
        put(main, FileType.ImageType.INSTANCE, "c.png", "2024-05-02")
        put(main, FileType.VideoType.INSTANCE, "v.mp4", "2024-05-01")
        put(main, FileType.AudioType.INSTANCE, "s.mp3", "2024-05-01")
        put(main, FileType.AudioType.INSTANCE, "t.mp3", "2024-05-01")
        put(main, FileType.DocumentType.INSTANCE, "d.pdf", "2024-05-01")

        main.findViewById<View>(R.id.navigation_file).performClick()
        val file = { id: Int -> host(main).requireView().findViewById<TextView>(id).text.toString() }
        // Each count is shown as a number followed by '>'. The audio count is the one awaited, and
        // the other counts are read once it has appeared.
        waitFor("counts") { host(main).navController.currentDestination?.id == R.id.navigation_file && file(R.id.tv_audio_file_num) == "2>" }
        assertEquals("3>", file(R.id.tv_photo_file_num))
        assertEquals("1>", file(R.id.tv_video_file_num))
        assertEquals("1>", file(R.id.tv_doc_file_num))

        // the image tile opens tab 1 (图片): newest date first, a header with its count above its files
        val screen = openTile(main, R.id.iv_item_two)
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        assertEquals("导出的图片", screen.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        // 5 rows: two date headers plus three image files. The video, audio and document files do
        // not appear in this tab.
        waitFor("image list") { adapter(screen).data.size == 5 }
        // Rows are flattened to "date:count" for headers and to file names for files, so the order
        // can be compared as strings.
        val rows = adapter(screen).data.map { if (it.isHeader) "${it.groupTitle}:${it.fileCounts}" else it.fileInfoWrap!!.fileName }
        assertEquals("2024-05-02:2", rows[0])
        // The test relies on no order within a day, so the two images from 05-02 are compared as a
        // set.
        assertEquals(setOf("b.jpg", "c.png"), rows.subList(1, 3).toSet())
        assertEquals(listOf("2024-05-01:1", "a.jpg"), rows.subList(3, 5))
        // Reads the header as rendered in a bound row view, which exists only after layout, so it
        // is awaited. This checks the drawn text, not just the adapter data.
        waitFor("header shown") { (0 until list(screen).childCount).any { (list(screen).getChildAt(it).findViewById<TextView>(R.id.tv_file_count)?.text ?: "") == "图片2项" } }

        // select all, delete, confirm: the tab and the folder are empty
        val toolbar = screen.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The select-all control is a CheckBox serving as the menu item's action view. Clicking it
        // marks every file row as checked.
        val selectAll = toolbar.menu.findItem(R.id.menu_select_all).actionView as CheckBox
        selectAll.performClick()
        assertTrue(adapter(screen).data.filterNot { it.isHeader }.all { it.fileInfoWrap!!.isChecked })
        // performIdentifierAction runs the delete item as a tap would. It only opens a
        // confirmation popup, and nothing is deleted yet.
        toolbar.menu.performIdentifierAction(R.id.menu_del, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val content = main.findViewById<android.view.ViewGroup>(android.R.id.content)
        // single() fails the test if no confirmation popup, or more than one, was added to the
        // content frame.
        val dialog = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<DelFileTipsPopupView>().single()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        val dir = StorageUtils.getExportDir(main, FileType.ImageType.INSTANCE)
        // Both the folder on disk and the adapter must end up empty. The list then shows its empty
        // view, and the select-all box is unchecked again.
        waitFor("deleted") { dir.listFiles()!!.isEmpty() && adapter(screen).data.isEmpty() }
        assertTrue(list(screen).findViewById<View>(R.id.iv_empty) != null)
        assertEquals(false, selectAll.isChecked)
    }

    @Test
    fun documentTabSharesExactlyOneCheckedFileAndOpensADocument() {
        val main = StartTest.startApp()
        put(main, FileType.DocumentType.INSTANCE, "a.pdf", "2024-05-01")
        put(main, FileType.DocumentType.INSTANCE, "b.pdf", "2024-05-01")
        put(main, FileType.DocumentType.INSTANCE, "c.docx", "2024-04-30")
        put(main, FileType.DocumentType.INSTANCE, "d.xlsx", "2024-04-30")
        // iv_item_four opens the document page, which is index 3.
        val screen = openTile(main, R.id.iv_item_four)
        assertEquals(3, screen.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // 6 rows: two date headers and four documents. Newest first, row 0 is the 2024-05-01
        // header, so rows 1 and 2 are its two PDFs in either order.
        waitFor("doc list") { adapter(screen).data.size == 6 && list(screen).childCount >= 3 }
        val row = { i: Int -> list(screen).getChildAt(i) }
        val share = screen.requireView().findViewById<View>(R.id.tv_share)
        // Intents started from the application context are recorded on the application's shadow,
        // not the activity's, so the VIEW checks below look at both.
        val app = shadowOf(main.application)

        // With one file checked, share starts a chooser that wraps an ACTION_SEND whose stream is
        // a FileProvider content URI.
        row(1).findViewById<View>(R.id.cb_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        share.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString()
            .startsWith("content://cn.renletix.wjhfzj.fileprovider/"))

        row(2).findViewById<View>(R.id.cb_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        share.performClick()
        // A second checked file makes share refuse with a toast instead of starting a chooser.
        assertEquals("一次只能分享一个文件", ShadowToast.getTextOfLatestToast())

        // a tap on a document row opens it with a VIEW intent through the FileProvider
        row(1).performClick()
        val view = app.nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Row 1 holds either a.pdf or b.pdf, and both give application/pdf.
        assertEquals("application/pdf", view.type)
        assertTrue(view.data.toString().startsWith("content://cn.renletix.wjhfzj.fileprovider/"))

        // .docx and .xlsx open as Word and Excel, whichever MIME form the system gives for them
        for ((name, type) in listOf("c.docx" to "application/msword", "d.xlsx" to "application/vnd.ms-excel")) {
            // The .docx and .xlsx rows may be off screen, so each one is scrolled to and its
            // holder clicked after layout. findViewHolderForAdapterPosition returns null for a row
            // that is not bound.
            val at = adapter(screen).data.indexOfFirst { it.fileInfoWrap?.fileName == name }
            list(screen).scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            list(screen).findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            val opened = app.nextStartedActivity ?: shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(type, opened.type)
            assertTrue(opened.data.toString().startsWith("content://cn.renletix.wjhfzj.fileprovider/"))
        }
    }

    @Test
    fun returningToTheExportScreenKeepsTheTabTheUserWasOn() {
        val main = StartTest.startApp()
        val screen = openTile(main, R.id.iv_item_two)
        // The screen was opened at tab 1, and tab 3 is chosen, so a reset to the opening tab would
        // show in the assertions.
        screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // leave (the export screen's view is destroyed) and come back
        host(main).navController.navigate(R.id.navigation_home)
        shadowOf(Looper.getMainLooper()).idle()
        host(main).navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // After popBackStack the same fragment instance is back on screen, so screen.requireView()
        // reads the view it has rebuilt.
        assertEquals(R.id.exportFileFragment, host(main).navController.currentDestination?.id)
        assertEquals(3, screen.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // The toolbar title follows the restored tab rather than the tile that opened the screen.
        assertEquals("导出的文件", screen.requireView().findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun tappingAnImageOpensThePreviewAndAnAudioOpensThePlayerWithShare() {
        val main = StartTest.startApp()
        put(main, FileType.ImageType.INSTANCE, "a.jpg", "2024-05-01")
        put(main, FileType.AudioType.INSTANCE, "s.mp3", "2024-05-01")
        val screen = openTile(main, R.id.iv_item_two)
        // Two children: the date header and a.jpg. Child 1 is the image row.
        waitFor("image list") { list(screen).childCount == 2 }
        list(screen).getChildAt(1).performClick()
        waitFor("preview") { host(main).navController.currentDestination?.id == R.id.previewFragment }
        val args = host(main).navController.currentBackStackEntry!!.arguments!!
        // The preview destination is opened with from_type 1 and type 0 as its arguments for an
        // image from the export list.
        assertEquals(1, args.getInt("from_type"))
        assertEquals(0, args.getInt("type"))

        host(main).navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // Tab 2 is the audio page, whose list holds the header plus s.mp3.
        screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        waitFor("audio list") { adapter(screen).data.size == 2 && list(screen).childCount == 2 }
        list(screen).getChildAt(1).performClick()
        val content = main.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The audio row opens the player popup on the content frame, with share shown here, unlike
        // on the scan screen.
        val player = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<AudioPlayerPopupView>().single()
        assertTrue(player.showShareBtn)
        assertEquals("s.mp3", player.mFileInfoWrap!!.fileName)
    }

    @Test
    fun fileTabBannerOpensThePhotoDeepScan() {
        val main = StartTest.startApp()
        main.findViewById<View>(R.id.navigation_file).performClick()
        waitFor("File tab") { host(main).navController.currentDestination?.id == R.id.navigation_file }
        // card_banner_parent is the banner on the File tab. Tapping it navigates to the scan
        // screen with a title argument and type 0.
        host(main).requireView().findViewById<View>(R.id.card_banner_parent).performClick()
        waitFor("scan screen") { host(main).navController.currentDestination?.id == R.id.smartScanFragment }
        // getBackStackEntry reads the arguments that the scan destination was opened with.
        val args = host(main).navController.getBackStackEntry(R.id.smartScanFragment).arguments!!
        assertEquals("照片深度查找", args.getString("title"))
        assertEquals(0, args.getInt("type"))
    }
}
