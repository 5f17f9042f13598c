package cn.renletix.wjhfzj

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.PopupInfo
import files.FileType
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The audio popup as the scan screen opens it (share hidden), on a small WAV the test writes. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    private lateinit var main: MainActivity

    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            // advances the clock too: the player's playback thread schedules its work on it
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", check())
    }

    /** One second of 8 kHz 8-bit mono silence. */
    private fun writeWav(file: File) {
        val samples = 8000
        val b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        b.put("data".toByteArray()).putInt(samples)
        repeat(samples) { b.put(128.toByte()) }
        file.writeBytes(b.array())
    }

    private fun open(file: File): AudioPlayerPopupView {
        main = StartTest.startApp()
        val wrap = FileInfoWrap(file.name, file.absolutePath, file.length(), 0, "audio/wav", FileType.AudioType.INSTANCE)
        val dialog = AudioPlayerPopupView(main).apply {
            setMFileInfoWrap(wrap)
            setShowShareBtn(false)
            popupInfo = PopupInfo()
        }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun playsPausesSeeksAndReleasesOnClose() {
        val file = File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "voice.wav")
        file.parentFile!!.mkdirs()
        writeWav(file)
        val dialog = open(file)
        val player = dialog.exoPlayer
        assertEquals(Uri.fromFile(file), player.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(player.playWhenReady)
        assertTrue(player.playbackState != Player.STATE_IDLE)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancel_button).visibility)

        val button = dialog.findViewById<MaterialButton>(R.id.confirm_button)
        assertEquals("暂停", button.text.toString())
        button.performClick()
        assertEquals("播放", button.text.toString())
        assertFalse(player.playWhenReady)
        button.performClick()
        assertEquals("暂停", button.text.toString())
        assertTrue(player.playWhenReady)

        waitFor { player.duration != C.TIME_UNSET }
        val seekBar = dialog.findViewById<SeekBar>(R.id.seek_progress)
        seekBar.progress = 50
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals((player.duration / 2).toDouble(), player.currentPosition.toDouble(), 100.0)

        dialog.findViewById<View>(R.id.iv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog.parent)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertFalse(player.playWhenReady)
    }

    @Test
    fun playbackErrorToastsAndCloses() {
        val file = File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "broken.amr")
        file.parentFile!!.mkdirs()
        file.writeText("not audio")
        val dialog = open(file)
        waitFor { dialog.parent == null }
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast())
    }
}
