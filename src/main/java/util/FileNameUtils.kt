package util

import android.net.Uri

/**
 * Example: "/a/b%20c.mp3" gives "b c", and a name without a dot comes back whole.
 */
object FileNameUtils {
    /** The file's name without its extension, from a path or a content URI. */
    @JvmStatic
    fun formatFileName(path: String): String =
        Uri.decode(path).substringAfterLast('/').substringBeforeLast('.')
}
