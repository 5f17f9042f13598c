/*
 * Tests actions on the smart scan screen after a real scan: selecting, deleting, exporting,
 * opening files and going back. setUp starts AppServerStandIn, grants storage permissions, stores
 * the agreement flag and writes three files. scan then opens the screen through
 * HomeFragmentDirections and closes the finish popup. Some tests call ExportFileAction or
 * ClickDocItemAction with a CheckResult directly to bypass the member check, while others go
 * through the UI to reach it. waitFor sleeps in real time and advances the looper clock, so both
 * background work and delayed posts complete.
 */
package cn.renletix.wjhfzj

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.Screens.current
import cn.renletix.wjhfzj.Screens.find
import cn.renletix.wjhfzj.Screens.findText
import cn.renletix.wjhfzj.Screens.nav
import cn.renletix.wjhfzj.adapter.SmartScanAdapter
import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter
import cn.renletix.wjhfzj.bean.CheckResult
import cn.renletix.wjhfzj.bean.FileInfoItemNode
import cn.renletix.wjhfzj.bean.FileInfoTitleNode
import cn.renletix.wjhfzj.ui.dialog.WxtFilterState
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView
import cn.renletix.wjhfzj.ui.dialog.CustomTipsPopupView
import cn.renletix.wjhfzj.ui.dialog.DelFileTipsPopupView
import cn.renletix.wjhfzj.ui.dialog.SmartScanFinishPopupView
import cn.renletix.wjhfzj.ui.dialog.VipFunctionTipsPopupView
import cn.renletix.wjhfzj.ui.fragment.ClickDocItemAction
import cn.renletix.wjhfzj.ui.fragment.ExportFileAction
import cn.renletix.wjhfzj.ui.fragment.HomeFragmentDirections
import cn.renletix.wjhfzj.ui.fragment.SmartScanFragment
import files.FileType
import files.StorageUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServerStandIn
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** Select, delete, export, open and leave on the smart scan screen, after a scan of test files. */
@RunWith(RobolectricTestRunner::class)
class SmartScanOperateTest {
    /**
     * Getters, so each access reads the application and storage root of the running test's
     * environment.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()

    /**
     * Pads head with zeros up to size bytes, 64 by default; head must not be longer than size.
     */
    private fun write(path: String, head: ByteArray, size: Int = 64): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(head + ByteArray(size - head.size)) }

    @Before
    fun setUp() {
        // Started for every test; memberCheckOpensLoginOrMemberTipsWhosConfirmOpensPay is the test
        // whose UI path reaches it.
        AppServerStandIn.start()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        context.getSharedPreferences("app_preference", Context.MODE_PRIVATE).edit()
            .putBoolean("isAgreePrimary", true).commit()
        // Two images and one document under the storage root; tests that need more files write
        // them before calling scan.
        write("DCIM/Camera/a.jpg", byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()))
        write("Pictures/b.png", byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
        write("Documents/d.pdf", "%PDF-1.4".toByteArray())
    }

    /**
     * With ms 0 this drains the looper without moving its clock; a positive ms also fires posts
     * delayed up to that long.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun decor(main: MainActivity): View = main.window.decorView

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            // Each round sleeps 50 ms of real time and advances the looper by 200 ms.
            idle(200)
        }
    }

    /** Opens the scan screen as Home does, waits for the finish popup and closes it. */
    private fun scan(title: String, type: Int): MainActivity {
        val main = StartTest.startApp()
        nav(main).navigate(HomeFragmentDirections.goToSmartScanFragment(title, type))
        // Searches the whole decor view, because the popup lies over the content.
        waitFor { find(decor(main)) { it is TextView && it.text.startsWith("扫描完成，") } != null }
        clickIn<SmartScanFinishPopupView>(main, R.id.tv_confirm)
        return main
    }

    /**
     * Reified so the popup class can be matched by type; clicks the child with the given id inside
     * the first view of type T.
     */
    private inline fun <reified T : View> clickIn(main: MainActivity, id: Int) {
        find(decor(main)) { it is T }!!.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * current's cast is unchecked, so the check happens here, and it throws ClassCastException if
     * another destination is on top.
     */
    private fun fragment(main: MainActivity): SmartScanFragment = current(main)

    private fun adapter(main: MainActivity) =
        main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view).adapter as SmartScanAdapter

    /**
     * The label carries the checked count in parentheses and drops it when nothing is checked.
     */
    private fun exportLabel(main: MainActivity) = main.findViewById<TextView>(R.id.tv_export).text.toString()

    @Test
    fun selectAllThenDeleteRemovesFilesFromDiskAndList() {
        val main = scan("全部图片", 6)
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // nothing selected yet
        toolbar.menu.performIdentifierAction(R.id.menu_del, 0)
        idle()
        assertEquals("请先选择需要处理的文件", ShadowToast.getTextOfLatestToast())

        // The select-all box is the menu item's action view. Checking it marks both images,
        // relabels the box 取消 and puts 2 in the export label.
        val selectAll = toolbar.menu.findItem(R.id.menu_select_all).actionView as CheckBox
        selectAll.performClick()
        idle()
        assertEquals("取消", selectAll.text.toString())
        assertEquals("立即导出(2)", exportLabel(main))

        toolbar.menu.performIdentifierAction(R.id.menu_del, 0)
        idle()
        clickIn<DelFileTipsPopupView>(main, R.id.tv_confirm)
        // The progress text reaches 2/2 once both files are gone; the next 600 ms of looper time
        // must clear it.
        waitFor { findText(decor(main), "正在删除(2/2)") != null }
        idle(600)
        assertNull(findText(decor(main), "正在删除(2/2)"))
        assertFalse(File(root, "DCIM/Camera/a.jpg").exists())
        assertFalse(File(root, "Pictures/b.png").exists())
        assertEquals(0, adapter(main).data.size)
        assertEquals("立即导出", exportLabel(main))

        // the next filter works on the scan results without the deleted files
        val model = fragment(main).mViewModel
        // sortData(null) refilters the scan results the view model holds. The list stays empty, so
        // the deleted files left those results too, not just the adapter.
        model.sortData(null)
        waitFor { model.filterList.value != null }
        assertEquals(0, adapter(main).data.size)
    }

    @Test
    fun groupedChildCheckedThenDeleted() {
        write("Pictures/WeiXin/0123456789abcdefFRIENDA_1.mp3", "ID3".toByteArray())
        write("Pictures/WeiXin/0123456789abcdefFRIENDA_2.mp3", "ID3".toByteArray())
        write("Pictures/WeiXin/0123456789abcdefFRIENDB_3.mp3", "ID3".toByteArray())
        val main = scan("微信语音", 11)
        // Grouping by friend name turns the three files into two groups.
        fragment(main).mViewModel.filterByGroup(WxtFilterState.GROUP_NAME)
        val list = main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view)
        waitFor { (list.adapter as? SmartAudioGroupAdapter)?.data?.size == 2 && list.childCount == 2 }
        val groups = list.adapter as SmartAudioGroupAdapter
        // Group order is not assumed, so the FRIENDA title is found by name.
        val a = groups.data.indexOfFirst { (it as FileInfoTitleNode).title == "FRIENDA" }
        list.findViewHolderForAdapterPosition(a)!!.itemView.performClick()
        // Tapping the title expands it; waiting for position a + 2 ensures both of FRIENDA's
        // children are laid out.
        waitFor { list.findViewHolderForAdapterPosition(a + 2) != null }
        // Checks FRIENDA's first child, which sits at a + 1, right after its title.
        list.findViewHolderForAdapterPosition(a + 1)!!.itemView.findViewById<CheckBox>(R.id.cb_select).performClick()
        idle()
        assertEquals("立即导出(1)", exportLabel(main))

        val checked = (groups.data[a + 1] as FileInfoItemNode).fileInfoWrap
        main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_del, 0)
        idle()
        clickIn<DelFileTipsPopupView>(main, R.id.tv_confirm)
        // Before the delete the data held two titles and two children; afterwards it holds 3
        // items, and FRIENDA's list shrinks from 2 to 1.
        waitFor { groups.data.size == 3 }
        assertFalse(File(checked.filePath).exists())
        assertEquals(1, (groups.data[a] as FileInfoTitleNode).fileList.size)
    }

    @Test
    fun memberCheckOpensLoginOrMemberTipsWhosConfirmOpensPay() {
        val main = scan("全部图片", 6)
        // the stand-in's answer: its blanked status reads as "log in first"
        main.findViewById<View>(R.id.tv_export).performClick()
        // The member check answers off the main thread, hence waitFor on the destination.
        waitFor { nav(main).currentDestination!!.id == R.id.loginFragment }

        nav(main).popBackStack()
        idle()
        // Calling the action with NeedVip shows the member tips popup, whose confirm navigates to
        // payFragment.
        runBlocking { ExportFileAction(fragment(main))(CheckResult.NeedVip.INSTANCE) }
        idle()
        clickIn<VipFunctionTipsPopupView>(main, R.id.confirm_button)
        assertEquals(R.id.payFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun exportCopiesTheCheckedFileIntoTheExportFolder() {
        val main = scan("全部图片", 6)
        val list = main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view)
        val position = adapter(main).data.indexOfFirst { it.fileName == "a.jpg" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.cb_select).performClick()
        idle()
        assertEquals("立即导出(1)", exportLabel(main))

        // CheckSuccess bypasses the check and exports the checked files. The progress text shows
        // as soon as the call returns, and 600 ms of looper time lets it finish.
        runBlocking { ExportFileAction(fragment(main))(CheckResult.CheckSuccess.INSTANCE) }
        assertNotNull(findText(decor(main), "正在导出(1/1)"))
        idle(600)
        val exported = File(StorageUtils.getExportDir(context, FileType.ImageType.INSTANCE), "a.jpg")
        assertArrayEquals(File(root, "DCIM/Camera/a.jpg").readBytes(), exported.readBytes())
        // Only a.jpg was checked, so b.png must not appear in the export folder.
        assertFalse(File(StorageUtils.getExportDir(context, FileType.ImageType.INSTANCE), "b.png").exists())
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast())
        assertEquals("立即导出", exportLabel(main))
        // A finished export clears every check mark and removes the count from the label.
        assertTrue(adapter(main).data.none(FileInfoWrap::isChecked))
    }

    @Test
    fun exportCancelledPartwayReportsNoSuccess() {
        val main = scan("全部图片", 6)
        val list = main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_select).performClick()
        idle()
        // the photo becomes a pipe, so its copy is held up until the export is cancelled
        val photo = File(adapter(main).data[0].filePath)
        photo.delete()
        // Needs a mkfifo command on the host. A read from the pipe blocks until some writer opens
        // it.
        ProcessBuilder("mkfifo", photo.path).start().waitFor()
        // Launched in the fragment's scope and cancelled right after launch, while the copy may be
        // stuck on the pipe.
        val export = fragment(main).lifecycleScope.launch { ExportFileAction(fragment(main))(CheckResult.CheckSuccess.INSTANCE) }
        export.cancel()
        // Opening the pipe for writing on each round releases any blocked read, so the job can
        // complete. No success toast may appear.
        waitFor { RandomAccessFile(photo, "rw").close(); export.isCompleted }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun documentOpensThroughFileProviderWithViewIntent() {
        val main = scan("全部文档", 20)
        val pdf = adapter(main).data.first { it.fileName == "d.pdf" }
        // With CheckSuccess the action opens the document through a view intent, which Robolectric
        // records instead of starting.
        runBlocking { ClickDocItemAction(pdf, fragment(main))(CheckResult.CheckSuccess.INSTANCE) }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content", intent.data!!.scheme)
        assertEquals("cn.renletix.wjhfzj.fileprovider", intent.data!!.authority)
        assertEquals("application/pdf", intent.type)
    }

    @Test
    fun audioRowOpensThePlayer() {
        write("Music/song.mp3", "ID3".toByteArray())
        val main = scan("全部语音", 14)
        // Tapping the first row of the audio list opens the player popup.
        main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { find(decor(main)) { it is AudioPlayerPopupView } != null }
    }

    @Test
    fun photoOpensThePreviewAtItsPosition() {
        val main = scan("全部图片", 6)
        // The second row, position 1, opens the preview with 1 as its position argument.
        main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.previewFragment, nav(main).currentDestination!!.id)
        assertEquals(1, nav(main).currentBackStackEntry!!.arguments!!.getInt("position"))
    }

    @Test
    fun backAsksBeforeLeavingAndAsksAgainAfterCancel() {
        val main = scan("全部图片", 6)
        val question = "如果看到您需要的文件，请尽快导出，确定离开吗？"
        // The first back press asks. Cancel keeps the screen, the next back press asks again, and
        // confirm there returns to navigation_home.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNotNull(findText(decor(main), question))
        clickIn<CustomTipsPopupView>(main, R.id.tv_cancel)
        assertEquals(R.id.smartScanFragment, nav(main).currentDestination!!.id)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        clickIn<CustomTipsPopupView>(main, R.id.tv_confirm)
        assertEquals(R.id.navigation_home, nav(main).currentDestination!!.id)
    }
}
