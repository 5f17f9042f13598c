package login

/** The outcome of a WeChat login request. */
sealed class LoginResult

/** WeChat authorised the login and gave this auth code. */
data class LoginSuccess(val code: String) : LoginResult()

/** No login: WeChat missing, refused, cancelled or failed (WeChat's error code and text, or the app's own). */
data class LoginFailure(val errCode: Int, val errMsg: String) : LoginResult()

/**
 * A fun interface, so Kotlin callers can pass a lambda.
 */
fun interface LoginResultCallback {
    fun loginResult(result: LoginResult)
}
