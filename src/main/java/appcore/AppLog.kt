package appcore

import android.annotation.SuppressLint
import android.content.Context

/** Where log lines go; read by logging.log. */
object AppLog {
    /**
     * Both flags are plain vars with no synchronisation, so set them at startup.
     */
    var fileEnabled = false
    var consoleEnabled = true
}

/**
 * Must be assigned before the first read or it throws UninitializedPropertyAccessException. Assign
 * the application context; an activity kept here would leak.
 */
@SuppressLint("StaticFieldLeak")
lateinit var appContext: Context
