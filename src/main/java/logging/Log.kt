package logging

import android.util.Log
import appcore.AppLog
import appcore.appContext
import java.io.File

/** Names the log: the tag of console lines and the file that file logging appends to. */
object LogSetup {
    /**
     * Stays "App" until init runs, so lines logged earlier go under App and into App.log.
     */
    var moduleName: String = "App"
        private set

    @JvmStatic
    fun init(moduleName: String) {
        this.moduleName = moduleName
    }
}

/** Logs [msg] at [level] to the console and, when file logging is on, to the module's file. */
@JvmOverloads
fun log(msg: String, tag: String? = null, toFile: Boolean = AppLog.fileEnabled, level: Int = Log.DEBUG) {
    val logTag = tag ?: LogSetup.moduleName
    if (AppLog.consoleEnabled) Log.println(level, logTag, msg)
    if (toFile) {
        // runCatching drops write errors, so logging never throws; the file is named by the module
        // even when tag sets another console tag.
        runCatching { File(appContext.filesDir, LogSetup.moduleName + ".log").appendText("$logTag: $msg\n") }
    }
}

/**
 * JvmName avoids a JVM clash with the log(String) overload that JvmOverloads generates.
 */
@JvmName("logString")
fun String.log() = log(this)
