package ext

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import cn.renletix.wjhfzj.R

object ToastUtil {

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun getAppName(context: Context): String = context.getString(R.string.app_name)

    /** dp to pixels with the system density. */
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(value: Int): Int = dp(value.toFloat())

    /** Length of the audio/video file at [path] in milliseconds; 0 when it can't be read. */
    @JvmStatic
    fun durationOf(path: String): Long {
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    /** Whole seconds as "mm:ss" (minutes keep counting past 59). */
    @JvmStatic
    fun formatTime(seconds: Long): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}

fun Context.versionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

val Context.appName: String
    get() = ToastUtil.getAppName(this)
