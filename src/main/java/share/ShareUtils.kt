package share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object ShareUtils {

    /**
     * Opens the system share sheet for one file. [path] is a plain file path (shared through the
     * app's FileProvider) or a content:// string.
     */
    @JvmStatic
    fun shareFile(context: Context, path: String) {
        // Any string starting with "content" is parsed as a URI; everything else is taken as a
        // file path.
        val uri = if (path.startsWith("content")) {
            Uri.parse(path)
        } else {
            // The authority must match the manifest's provider; a file outside its configured
            // roots makes getUriForFile throw IllegalArgumentException.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = context.contentResolver.getType(uri) ?: "*/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the chosen app read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, "分享")
        // An activity must be started with NEW_TASK from a context that is not an activity.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
