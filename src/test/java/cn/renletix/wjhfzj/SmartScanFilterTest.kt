/*
 * Tests the smart scan screen's filter, sort and group tabs after a scan over files written to
 * external storage. Each test writes files with a chosen size and modification time. scan opens
 * the screen through HomeFragmentDirections and dismisses the finish popup. choose then drives a
 * tab, and shown or groups read the result back from the RecyclerView's adapter. await advances
 * the looper clock as well as draining it, because the scan starts on a delay and filtering
 * finishes off the main thread.
 */
package cn.renletix.wjhfzj

import android.Manifest
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.Screens.find
import cn.renletix.wjhfzj.Screens.idle
import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter
import cn.renletix.wjhfzj.adapter.SmartScanAdapter
import cn.renletix.wjhfzj.bean.FileInfoTitleNode
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.ui.fragment.HomeFragmentDirections
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The smart scan screen's tabs on a finished scan: filters, sort, grouping and reset. */
@RunWith(RobolectricTestRunner::class)
class SmartScanFilterTest {
    /**
     * One day in milliseconds. File times are now minus whole days, so no file sits near a preset
     * boundary.
     */
    private val day = 86_400_000L
    /**
     * Captured once per test instance, so every file time and every expected date string share one
     * reference.
     */
    private val now = System.currentTimeMillis()

    /**
     * Writes head first, then setLength pads with zeros to exactly size bytes. For example, b.txt
     * gets 5 bytes of text followed by zeros up to 100 bytes.
     */
    private fun write(path: String, head: String, size: Long, modified: Long) {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(head.toByteArray())
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        // Set last so that the writes above do not overwrite the chosen time.
        file.setLastModified(modified)
    }

    @Before
    fun setUp() {
        // Permissions and the agreement flag are set before any test starts the app. commit writes
        // synchronously, so the value is stored by then.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", Context.MODE_PRIVATE).edit()
            .putBoolean("isAgreePrimary", true).commit()
    }

    /** Runs the main looper, its clock included (the scan starts after a delay), until [done]. */
    private fun await(done: () -> Boolean) {
        // Allows 20 seconds of real time. Each round sleeps 20 ms so background threads run, then
        // advances the looper clock by 100 ms so delayed posts fire.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Opens the screen as Home does, waits for the finish popup and closes it. */
    private fun scan(title: String, type: Int): MainActivity {
        val main = StartTest.startApp()
        Screens.nav(main).navigate(HomeFragmentDirections.goToSmartScanFragment(title, type))
        // Waits for a popup holding a TextView that starts with 扫描完成， and then taps that popup's
        // 确定.
        await { popup(main)?.let { find(it) { v -> v is TextView && v.text.startsWith("扫描完成，") } } != null }
        button(main, "确定")
        return main
    }

    private fun popup(main: MainActivity): BasePopupView? {
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // Walks the content view's children from the last added downward, so the newest popup wins
        // when several are stacked; returns null when there is none.
        return (content.childCount - 1 downTo 0).map { content.getChildAt(it) }.firstOrNull { it is BasePopupView } as BasePopupView?
    }

    private fun button(main: MainActivity, text: String) {
        // Matches the exact text and clicks the first match in tree order, so the label must be
        // unique within the popup.
        find(popup(main)!!) { it is TextView && it.text == text }!!.performClick()
        idle()
    }

    /** Opens a tab's popup, taps the rows named, then the popup's confirm button. */
    private fun choose(main: MainActivity, tab: Int, vararg rows: String) {
        main.findViewById<View>(tab).performClick()
        idle()
        for (row in rows) {
            // Climbs from the matched TextView to the direct child of the RecyclerView, the row
            // item, and clicks that.
            var view = find(popup(main)!!) { it is TextView && it.text == row }!!
            while (view.parent !is RecyclerView) view = view.parent as View
            view.performClick()
            idle()
        }
        button(main, "确定")
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view)

    /**
     * Empty whenever the adapter is not a SmartScanAdapter, as while the list is grouped.
     */
    private fun shown(main: MainActivity): List<String> =
        (list(main).adapter as? SmartScanAdapter)?.data?.map(FileInfoWrap::fileName) ?: emptyList()

    private fun awaitShown(main: MainActivity, vararg names: String) {
        // Passes on an exact order or on the same members in any order, so a filter can be checked
        // whatever the current sort.
        await { shown(main) == names.toList() || shown(main).sorted() == names.sorted() }
    }

    private fun tab(main: MainActivity, id: Int) = main.findViewById<TextView>(id)

    /**
     * Taps the start or end field, then sets the popup's DatePicker to time's local year, month
     * and day. Finally it clicks the first child of the picker's parent.
     */
    private fun pickDate(main: MainActivity, field: Int, time: Long) {
        find(popup(main)!!) { it.id == field }!!.performClick()
        idle()
        val picker = find(popup(main)!!) { it is DatePicker } as DatePicker
        val c = Calendar.getInstance().apply { timeInMillis = time }
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        (picker.parent as ViewGroup).getChildAt(0).performClick()
        idle()
    }

    @Test
    fun filtersSortAndResetOnTheDocumentList() {
        // Sizes and ages give each bucket, preset and sort a distinct answer. For example, only
        // a.pdf, at 600000 bytes, falls in 500k-1M.
        write("Documents/a.pdf", "%PDF-1.4", 600_000, now - 2 * day)
        write("Documents/b.txt", "hello", 100, now - 10 * day)
        write("Documents/c.docx", "PK", 1_500_000, now - 40 * day)
        // 10485760 bytes is 10 × 1024 × 1024, exactly the boundary of the 10M以上 bucket.
        write("Download/d.pdf", "%PDF-1.4", 10_485_760, now - 100 * day)
        write("Download/e.txt", "hello", 3_000_000, now - 20 * day)
        // Title and type are passed through as given; the expected names show the scan covers pdf,
        // txt and docx in both folders.
        val main = scan("全部文档", 20)
        val all = arrayOf("a.pdf", "b.txt", "c.docx", "d.pdf", "e.txt")
        awaitShown(main, *all)

        // size: one bucket, the label and selected colour on the tab; exactly 10 MiB is "10M以上"
        choose(main, R.id.fl_item_two, "500k-1M")
        awaitShown(main, "a.pdf")
        assertEquals("500k-1M", tab(main, R.id.tv_item_two).text.toString())
        assertEquals(ContextCompat.getColor(main, R.color.btnColor), tab(main, R.id.tv_item_two).currentTextColor)
        // The toolbar title carries the count of shown items, which is 1 after this filter.
        assertEquals("全部文档(1)", main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        choose(main, R.id.fl_item_two, "10M以上")
        awaitShown(main, "d.pdf")
        // Reopens the size popup and resets it; after 确定 all five files return and the tab goes
        // back to 大小.
        main.findViewById<View>(R.id.fl_item_two).performClick(); idle()
        button(main, "重置"); button(main, "确定")
        awaitShown(main, *all)
        assertEquals("大小", tab(main, R.id.tv_item_two).text.toString())

        // document type
        choose(main, R.id.fl_item, "PDF")
        // Both PDFs match, whichever folder they are in.
        awaitShown(main, "a.pdf", "d.pdf")
        assertEquals("PDF", tab(main, R.id.tv_item).text.toString())
        choose(main, R.id.fl_item, "WORD")
        awaitShown(main, "c.docx")
        main.findViewById<View>(R.id.fl_item).performClick(); idle()
        button(main, "重置"); button(main, "确定")
        awaitShown(main, *all)
        assertEquals("筛选", tab(main, R.id.tv_item).text.toString())

        // date: presets, then a custom range whose end day counts whole
        choose(main, R.id.fl_item_one, "7天内")
        // Only a.pdf, two days old, is within 7 days. b.txt at 10 days and e.txt at 20 fall in
        // 7～30天. c.docx at 40 and d.pdf at 100 are older than 30 days.
        awaitShown(main, "a.pdf")
        assertEquals("7天内", tab(main, R.id.tv_item_one).text.toString())
        choose(main, R.id.fl_item_one, "7～30天")
        awaitShown(main, "b.txt", "e.txt")
        choose(main, R.id.fl_item_one, "30天以前")
        awaitShown(main, "c.docx", "d.pdf")
        main.findViewById<View>(R.id.fl_item_one).performClick(); idle()
        // The custom range runs from 45 days ago to 10 days ago. b.txt was modified exactly 10
        // days ago, after midnight that day, so it is only picked if the whole end day counts.
        pickDate(main, R.id.tv_start_data, now - 45 * day)
        pickDate(main, R.id.tv_end_data, now - 10 * day)
        button(main, "确定")
        awaitShown(main, "b.txt", "c.docx", "e.txt")
        val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The tab shows the range as start-end, each date formatted yyyy-MM-dd in the default
        // locale.
        assertEquals(ymd.format(now - 45 * day) + "-" + ymd.format(now - 10 * day), tab(main, R.id.tv_item_one).text.toString())
        main.findViewById<View>(R.id.fl_item_one).performClick(); idle()
        button(main, "重置"); button(main, "确定")
        awaitShown(main, *all)
        assertEquals("时间", tab(main, R.id.tv_item_one).text.toString())

        // sort by size and by time, both ways
        choose(main, R.id.fl_item_three, "从小到大")
        // Ascending by size: 100, 600000, 1500000, 3000000 and 10485760 bytes.
        await { shown(main) == listOf("b.txt", "a.pdf", "c.docx", "e.txt", "d.pdf") }
        assertEquals("从小到大", tab(main, R.id.tv_item_three).text.toString())
        choose(main, R.id.fl_item_three, "从大到小")
        await { shown(main) == listOf("d.pdf", "e.txt", "c.docx", "a.pdf", "b.txt") }
        choose(main, R.id.fl_item_three, "由近到远")
        // Newest first: 2, 10, 20, 40 and 100 days old.
        await { shown(main) == listOf("a.pdf", "b.txt", "e.txt", "c.docx", "d.pdf") }
        choose(main, R.id.fl_item_three, "由远到近")
        await { shown(main) == listOf("d.pdf", "c.docx", "e.txt", "b.txt", "a.pdf") }

        // reset: every tab back to its word, a new scan lists everything again
        choose(main, R.id.fl_item_two, "500K以下")
        awaitShown(main, "b.txt")
        // fl_item_four resets every tab and starts a new scan, whose finish popup must report 5
        // records before the full list returns.
        main.findViewById<View>(R.id.fl_item_four).performClick()
        idle()
        assertEquals(listOf("筛选", "时间", "大小", "排序"),
            listOf(R.id.tv_item, R.id.tv_item_one, R.id.tv_item_two, R.id.tv_item_three).map { tab(main, it).text.toString() })
        await { popup(main)?.let { find(it) { v -> v is TextView && v.text == "扫描完成，共找到5条记录" } } != null }
        awaitShown(main, *all)
    }

    @Test
    fun weChatVoiceGroupsByDateAndByFriend() {
        // Noon of the day daysAgo back, in local time, so a file and one written an hour later
        // still share a date.
        fun noon(daysAgo: Int) = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0)
        }.timeInMillis
        // characters 16..22 of a long name are the friend
        write("Pictures/WeiXin/0123456789abcdefFRIENDA_1.mp3", "ID3", 2000, noon(1))
        // FRIENDA's two files share a date, one hour apart. FRIENDB's files lie 3 and 10 days
        // back. That gives three date groups and two friend groups.
        write("Pictures/WeiXin/0123456789abcdefFRIENDA_2.mp3", "ID3", 2000, noon(1) + 3_600_000)
        write("Pictures/WeiXin/0123456789abcdefFRIENDB_3.mp3", "ID3", 2000, noon(3))
        write("Pictures/WeiXin/0123456789abcdefFRIENDB_4.mp3", "ID3", 2000, noon(10))
        // Title and type are passed through; the scan finds all four files.
        val main = scan("微信语音", 11)
        await { shown(main).size == 4 }

        // Maps each title node to its file count; empty unless the adapter is the grouped
        // SmartAudioGroupAdapter.
        fun groups(): Map<String, Int> = ((list(main).adapter as? SmartAudioGroupAdapter)?.data ?: emptyList())
            .filterIsInstance<FileInfoTitleNode>().associate { it.title to it.fileList.size }
        val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        choose(main, R.id.fl_item, "按日期分组")
        val byDate = mapOf(ymd.format(noon(1)) to 2, ymd.format(noon(3)) to 1, ymd.format(noon(10)) to 1)
        await { groups() == byDate }
        assertEquals("按日期分组", tab(main, R.id.tv_item).text.toString())
        assertEquals("微信语音(4)", main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        // a group opens on a tap and shows its files
        await { list(main).childCount == 3 }
        list(main).getChildAt(0).performClick()
        idle()
        val opened = (list(main).adapter as SmartAudioGroupAdapter).data
        // Expanding a group inserts its files after its title, so the data grows from 3 by that
        // group's file count.
        assertEquals(3 + (opened[0] as FileInfoTitleNode).fileList.size, opened.size)

        // a later filter reaches the groups
        choose(main, R.id.fl_item_one, "7天内")
        // 7天内 drops the 10-day-old file, so its date group disappears; under friend grouping
        // FRIENDB then keeps one file.
        await { groups() == mapOf(ymd.format(noon(1)) to 2, ymd.format(noon(3)) to 1) }

        choose(main, R.id.fl_item, "按好友分组")
        await { groups() == mapOf("FRIENDA" to 2, "FRIENDB" to 1) }

        // ungrouped: the flat list with the date filter still applied
        main.findViewById<View>(R.id.fl_item).performClick(); idle()
        button(main, "重置"); button(main, "确定")
        // Ungrouping returns the flat SmartScanAdapter list with the date filter still applied,
        // which leaves three files.
        await { shown(main).size == 3 }
        assertEquals("分组", tab(main, R.id.tv_item).text.toString())

        // reset while grouped: the flat list again, the date filter gone
        choose(main, R.id.fl_item, "按日期分组")
        await { groups().size == 2 }
        // Resetting while grouped rescans, so all four files come back and a popup shows again.
        main.findViewById<View>(R.id.fl_item_four).performClick()
        idle()
        await { shown(main).size == 4 && popup(main) != null }
    }
}
