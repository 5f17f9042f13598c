package share

/** The outcome of a WeChat share request. */
sealed class ShareResult

/** The share could not be made (e.g. WeChat missing). */
data class ShareFailure(val msg: String) : ShareResult()

/**
 * Receives a share's outcome; failure is the only result defined here.
 */
interface ShareCallback {
    fun shareResult(shareResult: ShareResult)
}
