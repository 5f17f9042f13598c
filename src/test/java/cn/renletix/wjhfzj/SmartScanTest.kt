/*
 * Robolectric tests of the smart scan screen and of the helpers behind it. setUp grants storage
 * permissions, stores isAgreePrimary as true in the app_preference preferences and writes a fixed
 * set of sample files under the external storage root. scan() starts the app through
 * StartTest.startApp, navigates from Home to the smart scan screen with a title and a type number,
 * and pumps the main looper until the finish popup text appears. The tests then read the adapter's
 * file names, the count text and the toolbar title. Two tests call FileExtKt.getFileMimeType and
 * SmartScanManager.scanPhoneFiles directly instead.
 */
package cn.renletix.wjhfzj

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import cn.renletix.module.manager.SmartScanManager
import files.FileType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.renletix.module.ext.FileExtKt
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.adapter.SmartScanAdapter
import cn.renletix.wjhfzj.behaivor.CustomAppBarLayoutBehavior
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.ui.fragment.HomeFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartScanTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks Environment afresh; setUp writes under this same directory and
     * the scan reads from it.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    private val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte())
    private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)

    /**
     * Writes head followed by zeros so the file is exactly size bytes: the 4-byte jpeg head with
     * the default 64 gives 60 zero bytes. size must be at least head.size, or ByteArray gets a
     * negative length and throws.
     */
    private fun write(path: String, head: ByteArray, size: Int = 64): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(head + ByteArray(size - head.size)) }

    @Before
    fun setUp() {
        // The scan reads external storage, so both storage permissions are granted on the shadow
        // application before the app starts.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // commit() writes synchronously, so the preference is in place before startApp launches
        // the splash screen.
        context.getSharedPreferences("app_preference", Context.MODE_PRIVATE).edit()
            .putBoolean("isAgreePrimary", true).commit()
        // Eleven files: three images, two videos, one audio file, four documents and one with an
        // unknown extension, spread over the usual media folders.
        write("DCIM/Camera/a.jpg", jpeg)
        write("Pictures/b.png", png)
        write("Download/c.gif", "GIF89a".toByteArray())
        // The two videos differ only in size, 1,100,000 against 1,000 bytes.
        // allVideosKeepOnlyFilesOverTheSizeFloor expects only the larger one, so the scan's size
        // floor lies between them.
        write("Movies/big.mp4", byteArrayOf(0, 0, 0, 0x18), 1_100_000)
        write("Movies/small.mp4", byteArrayOf(0, 0, 0, 0x18), 1_000)
        write("Music/song.mp3", "ID3".toByteArray())
        write("Documents/d.pdf", "%PDF-1.4".toByteArray())
        write("Documents/e.txt", "hello".toByteArray())
        write("Documents/f.docx", "PK".toByteArray())
        write("Download/g.xlsx", "PK".toByteArray())
        // notes.qqq belongs to no list; mimeTypeFromHeaderExtensionListOrNothing shows that the
        // same content, saved as blob.qqq, gets a null MIME type.
        write("Download/notes.qqq", "nothing known here".toByteArray())
    }

    /** Opens the smart scan screen as Home does and lets the scan run until its finish popup shows. */
    private fun scan(title: String, type: Int): MainActivity {
        val main = StartTest.startApp()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Uses the same generated direction Home uses. The title later shows in the toolbar with
        // the count appended, and the type number picks what is scanned.
        host.navController.navigate(HomeFragmentDirections.goToSmartScanFragment(title, type))
        // The scan runs off the main thread, so the loop waits up to 20 s for the finish popup. On
        // timeout it just returns, and the caller's later findText(...)!! or list checks fail
        // instead.
        val end = System.currentTimeMillis() + 20_000
        while (findText(main.findViewById(android.R.id.content), "扫描完成，") == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // The sleep gives the scan's background work real time to run. idleFor advances the
            // main looper's clock by 200 ms so that posted and delayed UI updates run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return main
    }

    /**
     * Searches the view tree depth first. It returns the first TextView whose text starts with
     * prefix, or null when none does.
     */
    private fun findText(view: View, prefix: String): TextView? {
        if (view is TextView && view.text.startsWith(prefix)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), prefix)?.let { return it }
        return null
    }

    private fun listed(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.smart_scan_recycler_view)
        // Sorted by name, so the assertions don't depend on the order in which the scan found the
        // files.
        return (list.adapter as SmartScanAdapter).data.map(FileInfoWrap::fileName).sorted()
    }

    private fun title(main: MainActivity) =
        main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString()

    @Test
    fun allPhotosListsExactlyTheImagesWithCountAndFinishPopup() {
        val main = scan("全部图片", 6)
        // Only the jpg, png and gif from setUp; the videos, documents and notes.qqq are left out.
        assertEquals(listOf("a.jpg", "b.png", "c.gif"), listed(main))
        assertEquals("已扫描到3张图片", main.findViewById<TextView>(R.id.tv_smart_scan_file_count).text.toString())
        assertEquals("全部图片(3)", title(main))
        assertEquals("扫描完成，共找到3条记录", findText(main.findViewById(android.R.id.content), "扫描完成，")!!.text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_tab_parent).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_bottom_parent).visibility)
        // the app bar is collapsed and locked
        val appBar = main.findViewById<View>(R.id.appBarLayout)
        // The cast throws ClassCastException if the app bar carries any other behavior.
        val behavior = (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as CustomAppBarLayoutBehavior
        assertFalse(behavior.scrollEnabled)
    }

    @Test
    fun allVideosKeepOnlyFilesOverTheSizeFloor() {
        val main = scan("全部视频", 10)
        assertEquals(listOf("big.mp4"), listed(main))
        assertEquals("已扫描到1个视频", main.findViewById<TextView>(R.id.tv_smart_scan_file_count).text.toString())
        assertEquals("扫描完成，共找到1条记录", findText(main.findViewById(android.R.id.content), "扫描完成，")!!.text.toString())
    }

    @Test
    fun emptyWeChatDocumentScanRescansAllDocuments() {
        // Per the test name, this scan finds nothing on its own and then rescans all documents.
        // The list therefore holds the pdf, txt, docx and xlsx from Documents and Download.
        val main = scan("微信文档", 15)
        assertEquals(listOf("d.pdf", "e.txt", "f.docx", "g.xlsx"), listed(main))
        assertEquals("微信文档(4)", title(main))
        assertEquals("扫描完成，共找到4条记录", findText(main.findViewById(android.R.id.content), "扫描完成，")!!.text.toString())
    }

    @Test
    fun mimeTypeFromHeaderExtensionListOrNothing() {
        // no extension: the first bytes decide
        assertEquals("image/jpeg", FileExtKt.getFileMimeType(write("IMG_0001", jpeg), context))
        assertEquals("application/pdf", FileExtKt.getFileMimeType(write("scan", "%PDF-1.7".toByteArray()), context))
        // an extension the system doesn't know but the app's lists do
        assertEquals("slk", FileExtKt.getFileMimeType(write("msg.slk", ByteArray(4)), context))
        // neither name nor content known
        assertNull(FileExtKt.getFileMimeType(write("blob.qqq", "nothing known here".toByteArray()), context))
        // The storage root is a directory, and a directory gets no MIME type at all.
        assertNull(FileExtKt.getFileMimeType(root, context))
        // Four zero bytes carry no known header, so the mp4 extension alone yields video/mp4.
        assertTrue(FileExtKt.getFileMimeType(write("x.mp4", ByteArray(4)), context) == "video/mp4")
    }

    /** A media store holding one photo; its DATE_ADDED is in seconds. */
    class OnePhotoMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with the same single row, whatever the uri, projection or selection.
         * DATE_ADDED 1_700_000_000 is in seconds, as the media store keeps it.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaColumns.DISPLAY_NAME, MediaColumns.DATA, MediaColumns.MIME_TYPE, MediaColumns.DATE_ADDED, MediaColumns.SIZE))
                .apply { addRow(arrayOf<Any>("a.jpg", "/sdcard/DCIM/a.jpg", "image/jpeg", 1_700_000_000L, 64L)) }
        /**
         * Read-only: getType and insert give null, and delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun mediaStoreRowsCarryTheirDateInMilliseconds() {
        // Registers the provider under the media authority, the one MediaStore uris use, so the
        // query for EXTERNAL_CONTENT_URI reaches OnePhotoMediaStore.
        Robolectric.buildContentProvider(OnePhotoMediaStore::class.java).create("media")
        val found = runBlocking {
            SmartScanManager(context).scanPhoneFiles(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FileType.ImageType.INSTANCE).toList()
        }
        // The row's 1,700,000,000 seconds times 1,000 gives 1,700,000,000,000 ms, so
        // scanPhoneFiles must convert DATE_ADDED to milliseconds.
        assertEquals(1_700_000_000_000L, found.single().createDateTime)
    }
}
