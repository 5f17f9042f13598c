/*
 * Reads device facts: the ANDROID_ID string, and whether a folder grant saved as a Uri string in
 * preferences is still held.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.Settings
import cn.renletix.module.utils.Preference

object DeviceUtils {

    private var dirPermission by Preference("DirPermission", "")

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Whether the folder tree stored under DirPermission is still among the app's persisted grants. */
    @JvmStatic
    fun hasDirPermission(context: Context): Boolean {
        // An empty stored value, which is the default, means no tree is stored and returns false
        // before any lookup.
        val treeUri = dirPermission.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: return false
        return context.contentResolver.persistedUriPermissions.any { it.uri == treeUri && it.isReadPermission }
    }
}
